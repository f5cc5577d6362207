package com.norvimex.sdk.listener;

import com.norvimex.sdk.vo.login.LoginResultVo;

/**
 * 登录回调，由游戏实现
 */
public interface IUserListener {

    /**
     * 登录成功
     *
     * @param loginResultVo SDK服务器返回的用户
     */
    void onLoginSuccess(LoginResultVo loginResultVo);

    /**
     * 登录失败
     *
     * @param code 错误码
     * @param msg  当前语言地区的错误信息
     */
    void onLoginFail(int code, String msg);

    /**
     * 用户取消登录
     */
    void onUserCancel();
}
