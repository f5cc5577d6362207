/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): only what the SDK calls.
 * See GoogleSignIn and the README.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
