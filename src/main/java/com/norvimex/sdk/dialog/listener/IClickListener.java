/*
 * Callback for a tap on one login option in the login dialog.
 */
package com.norvimex.sdk.dialog.listener;

import android.view.View;

/**
 * 登录弹窗中登录方式的点击事件
 */
public interface IClickListener {

    void onClick(View v);
}
