package com.norvimex.sdk.listener;

/**
 * 支付回调，由游戏实现
 */
public interface IPayListener {

    /**
     * 支付成功（SDK服务器已确认订单）
     */
    void onPaidSuccess();

    /**
     * 支付失败
     *
     * @param code 错误码
     * @param msg  当前语言地区的错误信息
     */
    void onPaidFail(int code, String msg);

    /**
     * 用户取消支付
     */
    void onUserCanceled();

    /**
     * 商品消耗成功
     */
    void onConsumeSuccess();

    /**
     * 商品消耗失败
     */
    void onConsumeFail();
}
