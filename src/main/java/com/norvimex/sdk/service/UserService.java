/*
 * Turns a Facebook or Google sign-in into an SDK server login. Facebook sign-in is handed to
 * FaceBookAuthManager. Google sign-in opens Google's sign-in screen, whose result returns through
 * EgmSDK.onActivityResult to onGoogleLoginResult. Either way, login posts a LoginQueryVo to the
 * server and, on success, stores the account and the server's token through DBManager before
 * telling the game through UserHandle.
 */
package com.norvimex.sdk.service;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.network.bean.HeaderFields;
import com.norvimex.sdk.network.handle.RequestHandle;
import com.norvimex.sdk.plugins.callback.IPluginCallBack;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.service.third.manager.FaceBookAuthManager;
import com.norvimex.sdk.vo.login.LoginResultVo;

import org.json.JSONObject;

import java.net.SocketException;

/**
 * @describe 用户登录服务
 */
public class UserService {
    private static final String TAG = UserService.class.getSimpleName();

    private enum UserServiceSingleton {
        INSTANCE;

        private final UserService instance;

        UserServiceSingleton() {
            instance = new UserService();
        }
    }

    private UserService() {
    }

    public static UserService me() {
        return UserServiceSingleton.INSTANCE.instance;
    }

    /**
     * FaceBook登录，结果经游戏Activity的onActivityResult回到FaceBookAuthManager
     */
    public void doFaceBookLogin() throws SocketException {
        FaceBookAuthManager.me().signInByFaceBook();
    }

    /**
     * Google登录，结果经游戏Activity的onActivityResult回到onGoogleLoginResult
     */
    public void doGoogleLogin() throws SocketException {
        Activity activity = EgmSDK.me().getActivity();
        Intent intent = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent();
        // EgmSDK.onActivityResult routes the result back here by this request code. A result with
        // any other code goes to FaceBookAuthManager instead.
        activity.startActivityForResult(intent, EgmSDKConstant.JumpCode.GOOGLE_LOGIN_SUCCESS_TAG);
    }

    /**
     * Google登录的结果：成功则以Google账号向SDK服务器登录
     */
    public void onGoogleLoginResult(Intent data) {
        try {
            // getResult throws ApiException for a sign-in that did not succeed, and the catch
            // below splits that into a cancel or a failure.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            LoginQueryVo vo = new LoginQueryVo();
            vo.setOpenID(account.getId());
            vo.setAccessToken(account.getIdToken());
            vo.setPlatformType(EgmSDKConstant.QuickLoginPlatforms.Google_VALUE);
            login(vo);
        } catch (ApiException e) {
            // Only SIGN_IN_CANCELLED counts as a user cancel. Every other status is logged and
            // reported as GOOGLE_LOGIN_FAIL.
            if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                UserHandle.onUserCancel();
            } else {
                Log.e(TAG, String.format("用户登录[Google]出错：%s", e.getStatusCode()));
                UserHandle.onLoginFail(ResponseCode.GOOGLE_LOGIN_FAIL);
            }
        }
    }

    /**
     * 以第三方账号向SDK服务器登录：成功后保存账号并回调登录成功
     */
    public void login(final LoginQueryVo vo) {
        // Login sends no extra headers, unlike the payment requests, which add Access-Token.
        RequestHandle.post(EgmSDKConstant.UserRequestURLs.LOGIN_REQUEST_URL, vo, new HeaderFields(), new IPluginCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                // optLong and optString return defaults instead of throwing, so a success answer
                // without userId or username still produces a LoginResultVo.
                LoginResultVo result = new LoginResultVo(data.optLong("userId"), data.optString("username"));
                // The account is stored before success is reported, so a pay started from
                // onLoginSuccess finds the token already saved. The stored token is the one the
                // server returned, not the third-party token sent in vo.
                DBManager.me().insert(result.getUserId(), result.getUsername(), vo.getOpenID(), data.optString("accessToken"), vo.getPlatformType());
                UserHandle.onLoginSuccess(result);
            }

            @Override
            public void onFail(int code) {
                UserHandle.onLoginFail(code);
            }
        });
    }
}
