/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): only what the SDK calls.
 * See GoogleSignIn and the README.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * The sign-in screen (ACTION_SIGN_IN) answers with the extras id and idToken of the signed-in
 * account, or with an extra statusCode for a failure; no data at all means it was cancelled.
 */
public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return new Task<>(null, new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        if (!data.hasExtra("id")) {
            return new Task<>(null, new ApiException(data.getIntExtra("statusCode", GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("idToken")), null);
    }
}
