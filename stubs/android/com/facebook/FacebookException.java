/*
 * Stand-in for Facebook login and app events (sign-in and ad services, not rebuilt here): only
 * what the SDK calls. See LoginManager and the README.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
