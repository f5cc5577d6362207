/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): only what the SDK calls.
 * See GoogleSignIn and the README.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 1;
    public static final int SIGN_IN_FAILED = 2;
}
