/*
 * Forwards each Activity lifecycle and result callback to the IActivityListener registered on the
 * EgmSDK singleton, and silently drops the call when none is registered.
 */
package com.norvimex.sdk.handle;

import android.content.Intent;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.listener.IActivityListener;

/**
 * Activity回调处理类
 *
 *
 */

public class ActivityHandle
{

	/**
	 * Read once when the class is initialised, so a listener set on EgmSDK after the first call
	 * into this class is never seen here; register it before any event is forwarded.
	 */
	private static IActivityListener _activityListener = EgmSDK.me().getActivityListener();

	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		if (_activityListener != null)
		{

			_activityListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static void onBackPressed()
	{
		if (_activityListener != null)
		{

			_activityListener.onBackPressed();
		}
	}

	public static void onPause()
	{
		if (_activityListener != null)
		{

			_activityListener.onPause();
		}
	}

	public static void onResume()
	{
		if (_activityListener != null)
		{

			_activityListener.onResume();
		}
	}

	public static void onNewIntent(Intent intent)
	{
		if (_activityListener != null)
		{

			_activityListener.onNewIntent(intent);
		}
	}

	public static void onStop()
	{
		if (_activityListener != null)
		{

			_activityListener.onStop();
		}
	}

	public static void onDestroy()
	{
		if (_activityListener != null)
		{

			_activityListener.onDestroy();
		}
	}

	public static void onRestart()
	{
		if (_activityListener != null)
		{

			_activityListener.onRestart();
		}
	}

}
