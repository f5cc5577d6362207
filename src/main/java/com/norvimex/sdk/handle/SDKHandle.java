/*
 * Reports SDK initialisation success or failure to the ISDKListener held by EgmSDK; a failure code
 * is logged and paired with its locale-specific message from ResponseCode.Mapping before the
 * listener call.
 */
package com.norvimex.sdk.handle;

import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.listener.ISDKListener;

public class SDKHandle {

	private static final String TAG = "SDKHandle";
	/**
	 * Fixed when the class loads, like the other handle classes.
	 */
	private static ISDKListener _sdkListener = EgmSDK.me().getSDKListener();

	/**
	 * SDK初始化成功
	 */
	public static void onSDKInitSuccess() {
		if (_sdkListener != null) {
			_sdkListener.onSDKInitSuccess();
		}
	}

	/**
	 * SDK初始化失败
	 *
	 * @param code 错误码
	 */
	public static void onSDKInitFail(int code) {
		String errorMsg = ResponseCode.Mapping.getLocaleMap(EgmSDK.me().getLocale()).get(code);
		Log.i(TAG, String.format("SDK初始化失败，错误码为：%s", code));
		if (_sdkListener != null) {
			_sdkListener.onSDKInitFail(code, errorMsg);
		}
	}

}
