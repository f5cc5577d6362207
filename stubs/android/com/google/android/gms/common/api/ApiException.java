/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): only what the SDK calls.
 * See GoogleSignIn and the README.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
