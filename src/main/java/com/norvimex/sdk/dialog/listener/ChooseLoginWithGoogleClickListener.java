/*
 * Routes a click in the login-choice dialog to a login flow: tv_Facebook starts Facebook login and
 * every other view id starts Google login, each after a toast, with a SocketException reported as
 * a NETWORK_ERROR login failure.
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
 * ChooseLoginWithGoogleClickListener ,dialog点击事件对应的dialogListener
 *
 *
 */

public class ChooseLoginWithGoogleClickListener implements IClickListener
{
	private final static String TAG = "ChooseLoginWithGoogleClickListener";

	@Override
	public void onClick(View v)
	{

		// R.id 在库模块中不是编译期常量，因此不能用 switch
		if (v.getId() == R.id.tv_Facebook)
		{
			ToastUtil.showLong("用户点击[FaceBook]进行登录！");
			try
			{
				UserService.me().doFaceBookLogin();
			}
			catch (SocketException e)
			{
				Log.e(TAG, "进行FaceBook登录时出错", e);
				UserHandle.onLoginFail(ResponseCode.NETWORK_ERROR);
			}
		}
		else
		{
			// 默认google登录
			ToastUtil.showLong("用户点击[Google]进行登录！");
			try
			{
				// Any clicked view other than tv_Facebook reaches this branch, so a new button
				// added to the dialog starts Google login unless it gets its own check above.
				UserService.me().doGoogleLogin();
			}
			catch (SocketException e)
			{
				Log.e(TAG, "进行Google登录时出错", e);
				UserHandle.onLoginFail(ResponseCode.NETWORK_ERROR);
			}
		}
	}
}
