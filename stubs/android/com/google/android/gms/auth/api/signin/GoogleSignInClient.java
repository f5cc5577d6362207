/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): only what the SDK calls.
 * See GoogleSignIn and the README.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
