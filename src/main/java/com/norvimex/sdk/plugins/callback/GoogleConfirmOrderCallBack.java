/*
 * Handles the SDK server's answer to an order confirmation. On success it first reports payment
 * success, then consumes the purchase named by the returned purchaseToken. On failure it reports
 * the code through PayHandle.
 */
package com.norvimex.sdk.plugins.callback;

import com.android.billingclient.api.ConsumeParams;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.service.third.manager.GoogleIapManager;

import org.json.JSONObject;

/**
 * SDK服务器确认订单后的回调：支付成功，并消耗该次购买
 */
public class GoogleConfirmOrderCallBack implements IPluginCallBack {

    @Override
    public void onSuccess(JSONObject data) {
        PayHandle.onSuccess();
        GoogleIapManager.me().consumeProduct(ConsumeParams.newBuilder().setPurchaseToken(data.optString("purchaseToken")).build());
    }

    @Override
    public void onFail(int code) {
        PayHandle.onFail(code);
    }
}
