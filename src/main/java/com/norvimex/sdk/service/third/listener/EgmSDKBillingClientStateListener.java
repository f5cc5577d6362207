/*
 * Receives Play Billing connection callbacks for the client started by
 * GoogleIapManager.startConnection; both callbacks have empty bodies, so setup results and
 * disconnects cause no action here.
 */
package com.norvimex.sdk.service.third.listener;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * GooglePay对应的监听器
 */
public class EgmSDKBillingClientStateListener implements BillingClientStateListener {
    public static final String TAG = EgmSDKBillingClientStateListener.class.getSimpleName();

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
