/*
 * Shows a long toast on the game Activity. It posts the toast through runOnUiThread, so callers on
 * any thread may use it.
 */
package com.norvimex.sdk.util;

import android.app.Activity;
import android.widget.Toast;

import com.norvimex.sdk.EgmSDK;

/**
 * @describe 在游戏的Activity上提示信息
 */
public class ToastUtil {

    /**
     * 长时间提示；可在任意线程调用，在主线程上显示
     */
    public static void showLong(final String msg) {
        // The Activity is read when the method is called, so it is whichever one EgmSDK holds at
        // that moment.
        final Activity activity = EgmSDK.me().getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
