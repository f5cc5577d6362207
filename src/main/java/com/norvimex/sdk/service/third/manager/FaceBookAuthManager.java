/*
 * Runs the Facebook login flow and hands its result to the SDK's login handling. init must run
 * first: it creates the CallbackManager and registers a LoginResult callback on the shared
 * LoginManager. signInByFaceBook then starts a login from the SDK's activity, and the host
 * activity must forward its onActivityResult here so that the CallbackManager can dispatch the
 * result to that callback. On success, the user id and token go to FaceBookLoginHandle as a
 * LoginQueryVo. A cancel goes to UserHandle.onUserCancel, and an error or a SocketException goes
 * to UserHandle.onLoginFail with a matching response code.
 */
package com.norvimex.sdk.service.third.manager;

import android.content.Intent;
import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.service.third.handle.FaceBookLoginHandle;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.net.SocketException;
import java.util.Arrays;

/**
 * FaceBook授权服务
 */
public class FaceBookAuthManager {
    private static final String TAG = FaceBookAuthManager.class.getSimpleName();

    /**
     * 回调处理类
     */
    private CallbackManager _callBackManager;

    /*
     * 内部枚举和单例
     */
    private enum FaceBookAuthManagerSingleton {
        /**
         * The JVM builds the single instance once, when the enum class is first initialized on the
         * first me() call; class initialization makes this thread-safe without locking.
         */
        INSTANCE;

        private final FaceBookAuthManager instance;

        FaceBookAuthManagerSingleton() {
            instance = new FaceBookAuthManager();
        }
    }
    /*
     * 内部枚举和单例 End
     */

    private FaceBookAuthManager() {
    }

    //返回单例对象
    public static FaceBookAuthManager me() {
        return FaceBookAuthManagerSingleton.INSTANCE.instance;
    }

    /**
     * 初始化（FaceBook?）
     */
    public void init() {
        //生成回调基类
        _callBackManager = CallbackManager.Factory.create();

        //注册回调类（1.初始化后的跳转AT或错误异常处理 2.登录成功后回调数据处理）
        LoginManager.getInstance().registerCallback(_callBackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                //登录成功，回调结果
                AccessToken accessToken = loginResult.getAccessToken();
                // The Facebook user id becomes the open id that the SDK server sees, and the raw
                // token is sent with it.
                String userId = accessToken.getUserId();

                LoginQueryVo vo = new LoginQueryVo();
                vo.setOpenID(userId);
                vo.setAccessToken(accessToken.getToken());

                try {
                    // A SocketException from the server exchange is reported as NETWORK_ERROR
                    // rather than as a Facebook failure.
                    FaceBookLoginHandle.me().doWork(vo);
                } catch (SocketException e) {
                    Log.e(TAG, "FaceBook登录调起与SDK服务器交互时出错", e);
                    UserHandle.onLoginFail(ResponseCode.NETWORK_ERROR);
                }
            }

            @Override
            public void onCancel() {
                UserHandle.onUserCancel();
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, String.format("用户登录[FaceBook]出错：%s", error.getMessage()));
                // Any Facebook-side error maps to the single code FACEBOOK_LOGIN_FAIL; only the
                // message is logged.
                UserHandle.onLoginFail(ResponseCode.FACEBOOK_LOGIN_FAIL);
            }
        });
    }

    /**
     * 启动FaceBook登录
     */
    public void signInByFaceBook() {
        // Asks only for the public_profile and email read permissions; the result comes back
        // through onActivityResult.
        LoginManager
                .getInstance()
                .logInWithReadPermissions(EgmSDK.me().getActivity(), Arrays.asList("public_profile", "email"));
    }

    /**
     * 初始化后续监听器
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If init was never called, the login result is logged and dropped, so no UserHandle
        // callback fires.
        if (_callBackManager == null) {
            Log.e(TAG, "onActivityResult方法，_callBackManager为空！");
            return;
        }
        _callBackManager.onActivityResult(requestCode, resultCode, data);
    }
}
