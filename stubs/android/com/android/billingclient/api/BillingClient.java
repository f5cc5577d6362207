/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): only what the SDK calls.
 * See BillingClient and the README.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The client of the billing stand-in. startConnection makes it ready; SKU queries are answered
 * from the product catalogue file named by the system property billing.catalogue (default
 * stubs/billing-catalogue.json, a JSON array of SKU details); a billing flow is never paid and
 * answers USER_CANCELED with no purchase; consumption answers OK for a purchase token and
 * ITEM_NOT_OWNED without one. Callbacks run on the caller's thread.
 */
public class BillingClient {
    private static final String TAG = "BillingClient";

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        try {
            String path = System.getProperty("billing.catalogue", "stubs/billing-catalogue.json");
            JSONArray catalogue = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject sku = catalogue.getJSONObject(i);
                if (params.getSkusList().contains(sku.getString("productId")) && params.getSkuType().equals(sku.getString("type"))) {
                    found.add(new SkuDetails(sku.toString()));
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "cannot read the product catalogue", e);
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR), null);
            return;
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i(TAG, String.format("no payment for %s (account %s): answered USER_CANCELED", params.getSkuDetails().getSku(), params.getObfuscatedAccountId()));
        BillingResult canceled = result(BillingResponseCode.USER_CANCELED);
        listener.onPurchasesUpdated(canceled, null);
        return canceled;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        boolean owned = token != null && !token.isEmpty();
        responseListener.onConsumeResponse(result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), token);
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }
}
