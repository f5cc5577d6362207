/*
 * Stand-in for Facebook login and app events (sign-in and ad services, not rebuilt here): only
 * what the SDK calls. See LoginManager and the README.
 */
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
