/*
 * Checks EgmSDK start-up and forwarding. The base class's init must report success and keep the
 * Activity. Init without an Activity must fail with a message in the requested locale. Messages
 * must come from the locale's table, with English for an unknown locale. Every lifecycle call must
 * reach the activity listener in call order.
 */
package com.norvimex.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;

import org.junit.Test;

import java.util.Arrays;

public class EgmSDKTest extends SDKTestSupport {

    @Test
    public void startReportsSuccess() {
        assertEquals(Arrays.asList("onSDKInitSuccess"), RECORDER.events);
        assertEquals(activity, EgmSDK.me().getActivity());
    }

    @Test
    public void startWithoutActivityFailsWithTheLocaleMessage() {
        // Drops the onSDKInitSuccess recorded during setup, so only the second init's callback is
        // compared.
        RECORDER.events.clear();
        EgmSDK.me().init(null, EgmSDKConstant.Locale.TRADITIONAL_CHINESE);
        assertEquals(Arrays.asList("onSDKInitFail 20001 SDK初始化失敗，未傳入遊戲的Activity"), RECORDER.events);
    }

    @Test
    public void messagesFollowTheLocaleAndFallBackToEnglish() {
        assertEquals("无法连接SDK服务器", ResponseCode.Mapping.getLocaleMap(EgmSDKConstant.Locale.SIMPLIFIED_CHINESE).get(20004));
        // 99 matches no locale constant, so the English text is expected.
        assertEquals("Cannot reach the SDK server", ResponseCode.Mapping.getLocaleMap(99).get(20004));
    }

    @Test
    public void lifecycleReachesTheActivityListener() {
        RECORDER.events.clear();
        EgmSDK.me().onActivityResult(7, 0, null);
        EgmSDK.me().onBackPressed();
        EgmSDK.me().onPause();
        EgmSDK.me().onResume();
        EgmSDK.me().onNewIntent(new Intent("game.NEW"));
        EgmSDK.me().onStop();
        EgmSDK.me().onDestroy();
        EgmSDK.me().onRestart();
        // The recorder keeps only the codes and the intent action, so the null data passed to
        // onActivityResult is never read.
        assertEquals(Arrays.asList("onActivityResult 7 0", "onBackPressed", "onPause", "onResume", "onNewIntent game.NEW",
                "onStop", "onDestroy", "onRestart"), RECORDER.events);
    }
}
