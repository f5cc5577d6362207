/*
 * Stand-in for Facebook login and app events (sign-in and ad services, not rebuilt here): only
 * what the SDK calls. See LoginManager and the README.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
