package com.norvimex.sdk.listener;

/**
 * SDK初始化回调，由游戏实现
 */
public interface ISDKListener {

    /**
     * SDK初始化成功
     */
    void onSDKInitSuccess();

    /**
     * SDK初始化失败
     *
     * @param code 错误码
     * @param msg  当前语言地区的错误信息
     */
    void onSDKInitFail(int code, String msg);
}
