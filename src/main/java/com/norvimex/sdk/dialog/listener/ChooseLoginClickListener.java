/*
 * Starts Facebook login when the dialog's tv_Facebook view is clicked, showing a toast first;
 * clicks on any other view do nothing.
 */
package com.norvimex.sdk.dialog.listener;

import android.util.Log;
import android.view.View;

import com.norvimex.sdk.R;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.UserHandle;
import com.norvimex.sdk.service.UserService;
import com.norvimex.sdk.util.ToastUtil;

import java.net.SocketException;

/**
 * ChooseLoginClickListener ,dialog点击事件对应的dialogListener
 *
 *
 */

public class ChooseLoginClickListener implements IClickListener {

	private final static String TAG = "ChooseLoginClickListener";

	@Override
	public void onClick(View v) {

		// R.id 在库模块中不是编译期常量，因此不能用 switch
		if (v.getId() == R.id.tv_Facebook) {
			ToastUtil.showLong("用户点击[FaceBook]进行登录！");
			try
			{
				UserService.me().doFaceBookLogin();
			}
			catch (SocketException e)
			{
				Log.e(TAG, "进行FaceBook登录时出错", e);
				// A SocketException from starting the login becomes a NETWORK_ERROR login failure,
				// so it is reported through UserHandle instead of escaping the click handler.
				UserHandle.onLoginFail(ResponseCode.NETWORK_ERROR);
			}
		}
	}

}
