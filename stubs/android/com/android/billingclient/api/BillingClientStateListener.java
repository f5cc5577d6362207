/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): only what the SDK calls.
 * See BillingClient and the README.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
