/*
 * Reports a completed purchase to Facebook app events. It builds a new AppEventsLogger on the game
 * Activity that EgmSDK holds at call time and passes it the amount and currency unchanged.
 */
package com.norvimex.sdk.service.third.handle;

import com.facebook.appevents.AppEventsLogger;
import com.norvimex.sdk.EgmSDK;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * 向FaceBook推送事件
 */
public class FacebookEventHandle {

    /**
     * 支付成功事件
     */
    public static void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        AppEventsLogger.newLogger(EgmSDK.me().getActivity()).logPurchase(purchaseAmount, currency);
    }
}
