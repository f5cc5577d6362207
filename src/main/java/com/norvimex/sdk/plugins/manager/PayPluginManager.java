/*
 * Sends the two payment requests, placing an order and confirming it, through RequestHandle with
 * the same kind of header. Each goes to the path the caller gives and carries the value object as
 * the form body. The header identifies the buyer by the access token DBManager holds from the last
 * login, so a login must have finished first.
 */
package com.norvimex.sdk.plugins.manager;

import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.network.bean.HeaderFields;
import com.norvimex.sdk.network.handle.RequestHandle;
import com.norvimex.sdk.plugins.callback.IPluginCallBack;
import com.norvimex.sdk.vo.pay.ConfirmOrderVo;
import com.norvimex.sdk.vo.pay.PayParamsVo;

import java.net.SocketException;
import java.util.Collections;

/**
 * 支付插件：与SDK服务器进行下单与订单确认，以已保存账号的访问令牌表明购买者
 */
public class PayPluginManager {

    private enum PayPluginManagerSingleton {
        INSTANCE;

        private final PayPluginManager instance;

        PayPluginManagerSingleton() {
            instance = new PayPluginManager();
        }
    }

    private PayPluginManager() {
    }

    public static PayPluginManager me() {
        return PayPluginManagerSingleton.INSTANCE.instance;
    }

    /**
     * 下单
     */
    public void payment(PayParamsVo vo, IPluginCallBack callBack, String path) throws SocketException {
        RequestHandle.post(path, vo, buyerHeaderFields(), callBack);
    }

    /**
     * 确认订单
     */
    public void confirmOrder(ConfirmOrderVo vo, IPluginCallBack callBack, String path) throws SocketException {
        RequestHandle.post(path, vo, buyerHeaderFields(), callBack);
    }

    private HeaderFields buyerHeaderFields() {
        HeaderFields headerFields = new HeaderFields();
        // A new HeaderFields is built per call, so the stored token is read again for every
        // request.
        headerFields.getExtendHeader().put("Access-Token", Collections.singletonList(DBManager.me().getAccessToken()));
        return headerFields;
    }
}
