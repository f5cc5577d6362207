/*
 * Stand-in for Facebook login and app events (sign-in and ad services, not rebuilt here): only
 * what the SDK calls. See LoginManager and the README.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Logs each app event under the tag AppEventsLogger instead of sending it to Facebook.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    private final String packageName;

    private AppEventsLogger(String packageName) {
        this.packageName = packageName;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context.getPackageName());
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Log.i(TAG, String.format("purchase %s %s from %s", purchaseAmount.toPlainString(), currency.getCurrencyCode(), packageName));
    }
}
