/*
 * Sends one form-encoded POST per call to the SDK server and reports the outcome on the main
 * thread. post builds the URL from EgmSDK's server URL plus the path. A new thread then turns the
 * value object's fields into a form body, sends it with the header fields and parses the JSON
 * answer. Back on the main looper, no answer becomes NETWORK_ERROR, code SUCCESS passes the data
 * object on, and any other code goes to onFail.
 */
package com.norvimex.sdk.network.handle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.network.bean.HeaderFields;
import com.norvimex.sdk.plugins.callback.IPluginCallBack;
import com.norvimex.sdk.util.CommUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * 与SDK服务器交互：在工作线程上以表单POST到服务器地址加路径，回调回到主线程
 */
public class RequestHandle {

    private static final String TAG = "RequestHandle";

    /**
     * @param path         EgmSDKConstant中的路径
     * @param vo           请求参数，各字段按字段名发送
     * @param headerFields 请求头
     * @param callBack     SDK服务器的结果
     */
    public static void post(final String path, final Object vo, final HeaderFields headerFields, final IPluginCallBack callBack) {
        // The URL is read on the calling thread, so a later setServerURL does not change a request
        // already started.
        final String url = EgmSDK.me().getServerURL() + path;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any of the caught exceptions leaves answer null, which the main-thread step
                // reports as NETWORK_ERROR.
                JSONObject answer = null;
                try {
                    answer = send(url, form(vo), headerFields.buildHeaderFields());
                } catch (IOException | JSONException | IllegalAccessException e) {
                    Log.e(TAG, String.format("请求SDK服务器[%s]时出错", url), e);
                }
                final JSONObject result = answer;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callBack.onFail(ResponseCode.NETWORK_ERROR);
                        } else if (result.optInt("code") == ResponseCode.SUCCESS) {
                            callBack.onSuccess(result.optJSONObject("data"));
                        } else {
                            callBack.onFail(result.optInt("code"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends only the class's own non-static fields, not inherited ones, named as declared. For
     * example, a field platformType holding 2 becomes platformType=2. getDeclaredFields promises
     * no order, so the order of pairs in the body may vary.
     */
    private static String form(Object vo) throws IllegalAccessException, IOException {
        StringBuilder body = new StringBuilder();
        for (Field field : vo.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Needed because value objects such as LoginQueryVo keep their fields private.
            field.setAccessible(true);
            if (body.length() > 0) {
                body.append('&');
            }
            // Values are URL-encoded as UTF-8 but names are not, so field names must already be
            // valid in a form.
            body.append(field.getName()).append('=').append(URLEncoder.encode(CommUtil.null2String(field.get(vo)), "UTF-8"));
        }
        return body.toString();
    }

    private static JSONObject send(String url, String body, Map<String, List<String>> headers) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(EgmSDKConstant.Request_Method.POST_LABEL);
            connection.setConnectTimeout(EgmSDKConstant.CONNECTION_TIMEOUT);
            connection.setReadTimeout(EgmSDKConstant.READ_TIMEOUT);
            connection.setDoOutput(true);
            // Headers left empty, such as Host and Cookie by default, are not sent.
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    if (!value.isEmpty()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            // Writing the body through getOutputStream sends the request. getInputStream then
            // waits for the reply and throws IOException for an HTTP error status, so such a reply
            // ends as NETWORK_ERROR.
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();

            // The request accepts gzip and deflate, so the answer may come compressed.
            InputStream in = connection.getInputStream();
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            } else if ("deflate".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new InflaterInputStream(in);
            }
            // The whole body is buffered before decoding, so a multi-byte UTF-8 character split
            // across two reads is still decoded intact.
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // A body that is not a JSON object throws JSONException, which post treats like a
            // network failure.
            return new JSONObject(answer.toString("UTF-8"));
        } finally {
            // In finally so the connection is released even when writing, reading or parsing
            // fails.
            connection.disconnect();
        }
    }
}
