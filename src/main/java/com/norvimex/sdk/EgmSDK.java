/*
 * Holds the SDK's process-wide state in one enum-backed instance: the host Activity, locale, login
 * flag, server URL and the four listeners the game registers. init stores the Activity and starts
 * GoogleIapManager. It must come before login, which shows its dialog on that Activity's
 * FragmentManager. pay hands straight to GoogleIapManager. Activity results are first routed by
 * request code to a sign-in handler, and every Activity callback then goes to ActivityHandle.
 * Other SDK classes read the Activity, locale, URL and listeners back through the getters.
 */
package com.norvimex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.dialog.ChooseLoginDialog;
import com.norvimex.sdk.dialog.ChooseLoginWithGoogleDialog;
import com.norvimex.sdk.dialog.listener.ChooseLoginClickListener;
import com.norvimex.sdk.dialog.listener.ChooseLoginWithGoogleClickListener;
import com.norvimex.sdk.handle.ActivityHandle;
import com.norvimex.sdk.handle.SDKHandle;
import com.norvimex.sdk.listener.IActivityListener;
import com.norvimex.sdk.listener.IPayListener;
import com.norvimex.sdk.listener.ISDKListener;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.service.UserService;
import com.norvimex.sdk.service.third.manager.FaceBookAuthManager;
import com.norvimex.sdk.service.third.manager.GoogleIapManager;

/**
 * @describe SDK入口，由游戏的Activity调用
 */
public class EgmSDK {

    /**
     * Null until init receives a non-null Activity. DBHelper and UserService read it through
     * getActivity.
     */
    private Activity _activity;

    private int _locale;

    /**
     * setLogged sets it to true, and no member of this class clears it again.
     */
    private boolean _logged;

    //SDK服务器地址，未设置时按语言地区取Domain.DataMap
    private String _serverURL;

    private ISDKListener _sdkListener;

    private IUserListener _userListener;

    private IPayListener _payListener;

    private IActivityListener _activityListener;

    /*
     * 内部枚举和单例
     */
    private enum EgmSDKSingleton {
        /**
         * The constant, and with it the single EgmSDK, is built once on the first call to me(),
         * under the JVM's class-initialization locking.
         */
        INSTANCE;

        private final EgmSDK instance;

        EgmSDKSingleton() {
            instance = new EgmSDK();
        }
    }

    private EgmSDK() {
    }

    public static EgmSDK me() {
        return EgmSDKSingleton.INSTANCE.instance;
    }

    /**
     * 初始化SDK，结果经ISDKListener回调。监听器须在此之前设置。
     *
     * @param activity 游戏的Activity
     * @param locale   语言地区，见EgmSDKConstant.Locale
     */
    public void init(Activity activity, int locale) {
        // The locale is stored before the null check, so getLocale already holds the chosen value
        // when the failure is reported.
        _locale = locale;
        if (activity == null) {
            SDKHandle.onSDKInitFail(ResponseCode.SDK_INIT_FAIL);
            return;
        }
        _activity = activity;
        GoogleIapManager.me().init();
        SDKHandle.onSDKInitSuccess();
    }

    /**
     * 显示登录弹窗，结果经IUserListener回调
     */
    public void login() {
        // HAS_GOOGLE_LOGIN picks the dialog that offers Google or the one that does not. Either
        // way show uses the Activity from init, so init must have stored one first.
        if (EgmSDKConstant.HAS_GOOGLE_LOGIN) {
            ChooseLoginWithGoogleDialog.me().setClickListener(new ChooseLoginWithGoogleClickListener());
            ChooseLoginWithGoogleDialog.me().show(_activity.getFragmentManager());
        } else {
            ChooseLoginDialog.me().setClickListener(new ChooseLoginClickListener());
            ChooseLoginDialog.me().show(_activity.getFragmentManager());
        }
    }

    /**
     * 购买商品，结果经IPayListener回调
     */
    public void pay(String productId, String orderNo, String extraParams, String notifyURL) {
        GoogleIapManager.me().doOrder(productId, orderNo, extraParams, notifyURL);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Google request code is recognised here. Every other result, whatever its code,
        // goes to FaceBookAuthManager, and ActivityHandle then receives the result in every case.
        if (requestCode == EgmSDKConstant.JumpCode.GOOGLE_LOGIN_SUCCESS_TAG) {
            UserService.me().onGoogleLoginResult(data);
        } else {
            FaceBookAuthManager.me().onActivityResult(requestCode, resultCode, data);
        }
        ActivityHandle.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        ActivityHandle.onBackPressed();
    }

    public void onPause() {
        ActivityHandle.onPause();
    }

    public void onResume() {
        ActivityHandle.onResume();
    }

    public void onNewIntent(Intent intent) {
        ActivityHandle.onNewIntent(intent);
    }

    public void onStop() {
        ActivityHandle.onStop();
    }

    public void onDestroy() {
        ActivityHandle.onDestroy();
    }

    public void onRestart() {
        ActivityHandle.onRestart();
    }

    public Activity getActivity() {
        return _activity;
    }

    public int getLocale() {
        return _locale;
    }

    public void setLogged() {
        _logged = true;
    }

    public boolean isLogged() {
        return _logged;
    }

    public String getServerURL() {
        // RequestHandle appends a request path to whatever this returns. For example, with no URL
        // set and locale ENGLISH, requests go to Domain.DataMap.get(ENGLISH) plus the path.
        return _serverURL != null ? _serverURL : EgmSDKConstant.Domain.DataMap.get(_locale);
    }

    public void setServerURL(String serverURL) {
        _serverURL = serverURL;
    }

    public ISDKListener getSDKListener() {
        return _sdkListener;
    }

    public void setSDKListener(ISDKListener sdkListener) {
        _sdkListener = sdkListener;
    }

    public IUserListener getUserListener() {
        return _userListener;
    }

    public void setUserListener(IUserListener userListener) {
        _userListener = userListener;
    }

    public IPayListener getPayListener() {
        return _payListener;
    }

    public void setPayListener(IPayListener payListener) {
        _payListener = payListener;
    }

    public IActivityListener getActivityListener() {
        return _activityListener;
    }

    public void setActivityListener(IActivityListener activityListener) {
        _activityListener = activityListener;
    }
}
