/*
 * Delivers login success, failure and cancellation to the IUserListener taken from EgmSDK when the
 * class loads; with no listener each method only shows a toast and returns. A successful login
 * also marks EgmSDK as logged in before the listener runs, and failures carry a message looked up
 * by code for the current locale.
 */
package com.norvimex.sdk.handle;

import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.util.ToastUtil;
import com.norvimex.sdk.vo.login.LoginResultVo;

public class UserHandle {

	private static final String TAG = "UserHandle";

	private static final IUserListener _userListener = EgmSDK.me().getUserListener();

	/**
	 * 登录成功
	 *
	 * @param loginResultVo 登录的返回结果
	 */
	public static void onLoginSuccess(LoginResultVo loginResultVo) {
		if (_userListener == null) {
			ToastUtil.showLong("未设置userListener监听器，不进行回调操作");
			return;
		}
		// The logged-in flag is set only when a listener exists, because the null check above
		// returns first.
		Log.i(TAG, String.format("执行[登录成功]回调，UserID为：%s，Username为：%s", loginResultVo.getUserId(), loginResultVo.getUsername()));
		// 成功登录后改变标志
		EgmSDK.me().setLogged();
		_userListener.onLoginSuccess(loginResultVo);
	}

	/**
	 * 登录失败
	 *
	 * @param code 错误码
	 */
	public static void onLoginFail(int code) {
		String errorMsg = ResponseCode.Mapping.getLocaleMap(EgmSDK.me().getLocale()).get(code);
		if (_userListener == null) {
			ToastUtil.showLong("未设置userListener监听器，不进行回调操作");
			return;
		}

		Log.i(TAG, String.format("执行[登录失败]回调，错误码为：%s", code));
		_userListener.onLoginFail(code, errorMsg);

	}

	/**
	 * 用户取消登录
	 */
	public static void onUserCancel() {
		if (_userListener == null) {
			ToastUtil.showLong("未设置userListener监听器，不进行回调操作");
			return;
		}

		Log.i(TAG, String.format("执行[登录失败]回调，错误码为：%s", ResponseCode.USER_CANCEL));
		_userListener.onUserCancel();
	}
}
