/*
 * Plays the host game. onCreate registers all four SDK listeners, sets the server URL from the
 * "server" extra and calls init, in that order. login() opens the SDK's login dialog, and a login
 * success calls pay() with the "product" extra, so buying follows login without another call. Each
 * lifecycle override calls super first and then hands the event to EgmSDK. payFinished is the flag
 * a waiting caller polls.
 */
package com.norvimex.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.listener.IActivityListener;
import com.norvimex.sdk.listener.IPayListener;
import com.norvimex.sdk.listener.ISDKListener;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.vo.login.LoginResultVo;

/**
 * A game's Activity doing the host's part: it sets the listeners, points the SDK at the server
 * given in the extra "server", starts the SDK, forwards its results and lifecycle, logs in, and
 * once logged in buys the product given in the extra "product".
 */
public class GameActivity extends Activity {

    /**
     * Volatile because it is written on the main thread by the pay callbacks and may be read by
     * another polling thread. Failure, cancel and both consume outcomes set it, but onPaidSuccess
     * does not: after a confirmed payment, GoogleConfirmOrderCallBack goes on to consume the
     * purchase, and the consume outcome comes later.
     */
    public volatile boolean payFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are set before init, because init reports its result at once through
        // SDKHandle.
        EgmSDK.me().setSDKListener(new ISDKListener() {
            @Override
            public void onSDKInitSuccess() {
                System.out.println("onSDKInitSuccess");
            }

            @Override
            public void onSDKInitFail(int code, String msg) {
                System.out.println("onSDKInitFail " + code + " " + msg);
            }
        });
        EgmSDK.me().setUserListener(new IUserListener() {
            @Override
            public void onLoginSuccess(LoginResultVo loginResultVo) {
                System.out.println("onLoginSuccess userId=" + loginResultVo.getUserId() + " username=" + loginResultVo.getUsername());
                // Buying starts from the login callback because UserService.login stores the
                // account before it reports success. That means the Access-Token header that
                // PayPluginManager reads from DBManager already holds this login's token. The
                // order number, extra params and notify URL are fixed values passed straight on to
                // GoogleIapManager.doOrder.
                EgmSDK.me().pay(getIntent().getStringExtra("product"), "game-order-1", "level=3", "http://127.0.0.1/notify");
            }

            @Override
            public void onLoginFail(int code, String msg) {
                System.out.println("onLoginFail " + code + " " + msg);
            }

            @Override
            public void onUserCancel() {
                System.out.println("onUserCancel");
            }
        });
        EgmSDK.me().setPayListener(new IPayListener() {
            @Override
            public void onPaidSuccess() {
                System.out.println("onPaidSuccess");
            }

            @Override
            public void onPaidFail(int code, String msg) {
                System.out.println("onPaidFail " + code + " " + msg);
                payFinished = true;
            }

            @Override
            public void onUserCanceled() {
                System.out.println("onUserCanceled");
                payFinished = true;
            }

            @Override
            public void onConsumeSuccess() {
                System.out.println("onConsumeSuccess");
                payFinished = true;
            }

            @Override
            public void onConsumeFail() {
                System.out.println("onConsumeFail");
                payFinished = true;
            }
        });
        EgmSDK.me().setActivityListener(new IActivityListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                System.out.println("onActivityResult " + requestCode + " " + resultCode);
            }

            @Override
            public void onBackPressed() {
                System.out.println("onBackPressed");
            }

            @Override
            public void onPause() {
                System.out.println("onPause");
            }

            @Override
            public void onResume() {
                System.out.println("onResume");
            }

            @Override
            public void onNewIntent(Intent intent) {
                System.out.println("onNewIntent");
            }

            @Override
            public void onStop() {
                System.out.println("onStop");
            }

            @Override
            public void onDestroy() {
                System.out.println("onDestroy");
            }

            @Override
            public void onRestart() {
                System.out.println("onRestart");
            }
        });
        // Set before init so every SDK request uses this URL instead of the Domain.DataMap entry
        // for the locale. A missing extra leaves it null, and getServerURL then falls back to that
        // map.
        EgmSDK.me().setServerURL(getIntent().getStringExtra("server"));
        // If the Activity passed here were null, init would report SDK_INIT_FAIL and keep no
        // Activity for the dialogs.
        EgmSDK.me().init(this, EgmSDKConstant.Locale.ENGLISH);
    }

    public void login() {
        EgmSDK.me().login();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what completes Facebook and Google sign-in: EgmSDK sends the Google
        // request code to UserService and every other code to FaceBookAuthManager.
        EgmSDK.me().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EgmSDK.me().onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EgmSDK.me().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EgmSDK.me().onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EgmSDK.me().onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EgmSDK.me().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EgmSDK.me().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EgmSDK.me().onRestart();
    }
}
