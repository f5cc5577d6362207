/*
 * Handles the SDK server's answer to placing an order. Success starts the Google purchase for the
 * returned productId under the returned paidNo, and failure reports the code through PayHandle.
 */
package com.norvimex.sdk.plugins.callback;

import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.service.third.manager.GoogleIapManager;

import org.json.JSONObject;

/**
 * SDK服务器下单后的回调：以得到的支付编号发起Google支付
 */
public class GooglePaidCallBack implements IPluginCallBack {

    @Override
    public void onSuccess(JSONObject data) {
        GoogleIapManager.me().doRecharge(data.optString("productId"), data.optString("paidNo"));
    }

    @Override
    public void onFail(int code) {
        PayHandle.onFail(code);
    }
}
