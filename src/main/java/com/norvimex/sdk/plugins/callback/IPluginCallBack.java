package com.norvimex.sdk.plugins.callback;

import org.json.JSONObject;

/**
 * SDK服务器请求的回调，在主线程上执行
 */
public interface IPluginCallBack {

    /**
     * SDK服务器处理成功
     *
     * @param data 返回的数据
     */
    void onSuccess(JSONObject data);

    /**
     * SDK服务器拒绝，或未能得到回应（20004）
     *
     * @param code 错误码
     */
    void onFail(int code);
}
