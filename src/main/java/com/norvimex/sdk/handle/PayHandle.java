/*
 * Relays payment outcomes to the IPayListener registered on EgmSDK, each call skipping the
 * listener when it is absent. Failures also get a message looked up by code in the current
 * locale's ResponseCode mapping and are logged whether or not a listener exists.
 */
package com.norvimex.sdk.handle;

import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.listener.IPayListener;

public class PayHandle {

	public static final String TAG = "PayHandle";

	/**
	 * Captured at class initialisation, so the listener must be set on EgmSDK before PayHandle is
	 * first used.
	 */
	private static final IPayListener _payListener = EgmSDK.me().getPayListener();

	/**
	 * 支付成功
	 */
	public static void onSuccess() {
		if (_payListener != null) {
			_payListener.onPaidSuccess();
		}
	}

	/**
	 * 支付失败
	 *
	 * @param code 错误码
	 */
	public static void onFail(int code) {
		String errorMsg = ResponseCode.Mapping.getLocaleMap(EgmSDK.me().getLocale()).get(code);
		if (_payListener != null) {
			_payListener.onPaidFail(code, errorMsg);
		}
		Log.i(TAG, String.format("支付失败，错误码为：%s", code));
	}

	/**
	 * 用户取消
	 */
	public static void onUserCanceled() {
		if (_payListener != null) {
			_payListener.onUserCanceled();
		}
	}

	/**
	 * 错误单补单成功
	 */
	public static void onConsumeSuccess() {
		if (_payListener != null) {
			_payListener.onConsumeSuccess();
		}
	}

	/**
	 * 错误单补单失败
	 */
	public static void onConsumeFail() {
		if (_payListener != null) {
			_payListener.onConsumeFail();
		}
	}
}
