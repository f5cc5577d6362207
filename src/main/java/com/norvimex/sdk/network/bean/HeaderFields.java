/*
 * Holds request header values and turns them into a name-to-values map for an HTTP request.
 * Callers set the fields they need, then call buildHeaderFields, which fills unset fields with
 * defaults, writes each standard header as a single-value list, and finally merges ExtendHeader
 * entries through HeaderHandle.setHeader. Defaults are written back into the fields, so later
 * getters return them.
 */
package com.norvimex.sdk.network.bean;

import com.norvimex.sdk.network.handle.HeaderHandle;
import com.norvimex.sdk.util.CommUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用于统一HeaderFields的设置
 *
 *
 */

public class HeaderFields {

    /**
     * 默认 "*&#47;*"
     */
    private String Accept;

    /**
     * 默认 "gzip,deflate"
     */
    private String Accept_Encoding;

    /**
     * 默认 "zh-cn"
     */
    private String Accept_Language;

    /**
     * 默认 "x86"
     */
    private String UA_CPU;

    private String Connection;

    /**
     * Defaults to application/x-www-form-urlencoded when the header map is built.
     */
    private String Content_Type;

    /**
     * Like Host and Referer, has no default and is passed through CommUtil.null2String when the
     * map is built.
     */
    private String Cookie;

    private String Host;

    /**
     * Defaults to "no-cache" in buildHeaderFields.
     */
    private String Pragma;

    private String Referer;

    /**
     * 默认 "Mozilla/5.0 ( compatible )"
     */
    private String User_Agent;

    /**
     * Extra headers merged last in buildHeaderFields; it can be replaced or set to null through
     * setExtendHeader, and the build tolerates both.
     */
    private Map<String, List<String>> ExtendHeader = new HashMap<>();

    /**
     * 获取"Accept"
     *
     * @return "Accept"
     */
    public String getAccept() {
        return Accept;
    }

    /**
     * 设置"Accept"
     *
     * @param accept
     */
    public void setAccept(String accept) {
        // Setting any defaulted field back to null makes the next build fall back to its default
        // again.
        Accept = accept;
    }

    /**
     * 获取"Accept-Encoding"
     *
     * @return "Accept-Encoding"
     */
    public String getAccept_Encoding() {
        return Accept_Encoding;
    }

    /**
     * 设置"Accept-Encoding"
     *
     * @param accept_Encoding
     */
    public void setAccept_Encoding(String accept_Encoding) {
        Accept_Encoding = accept_Encoding;
    }

    /**
     * 获取"Accept-Language"
     *
     * @return "Accept-Language"
     */
    public String getAccept_Language() {
        return Accept_Language;
    }

    /**
     * 设置"Accept-Language"
     *
     * @param accept_Language
     */
    public void setAccept_Language(String accept_Language) {
        Accept_Language = accept_Language;
    }

    /**
     * 获取"Connection"
     *
     * @return "Connection"
     */
    public String getConnection() {
        return Connection;
    }

    /**
     * 设置"Connection"
     *
     * @param connection
     */
    public void setConnection(String connection) {
        Connection = connection;
    }

    /**
     * 获取"Cookie"
     *
     * @return "Cookie"
     */
    public String getCookie() {
        return Cookie;
    }

    /**
     * 设置"Cookie"
     *
     * @param cookie
     */
    public void setCookie(String cookie) {
        Cookie = cookie;
    }

    /**
     * 获取"Host"
     *
     * @return "Host"
     */
    public String getHost() {
        return Host;
    }

    /**
     * 设置"Host"
     *
     * @param host
     */
    public void setHost(String host) {
        Host = host;
    }

    /**
     * 获取"Referer"
     *
     * @return "Referer"
     */
    public String getReferer() {
        return Referer;
    }

    /**
     * 设置"Referer"
     *
     * @param referer
     */
    public void setReferer(String referer) {
        Referer = referer;
    }

    /**
     * 获取"User-Agent"
     *
     * @return "User-Agent"
     */
    public String getUser_Agent() {
        return User_Agent;
    }

    /**
     * 设置"User-Agent"
     *
     * @param user_Agent
     */
    public void setUser_Agent(String user_Agent) {
        User_Agent = user_Agent;
    }

    /**
     * 获取"UA-CPU"
     *
     * @return "UA-CPU"
     */
    public String getUA_CPU() {
        return UA_CPU;
    }

    /**
     * 设置"UA-CPU"
     *
     * @param uA_CPU
     */
    public void setUA_CPU(String uA_CPU) {
        UA_CPU = uA_CPU;
    }

    /**
     * 获取"Pragma"
     *
     * @return "Pragma"
     */
    public String getPragma() {
        return Pragma;
    }

    /**
     * 设置"Pragma"
     *
     * @param pragma
     */
    public void setPragma(String pragma) {
        Pragma = pragma;
    }

    /**
     * 获取"Content-Type"
     *
     * @return "Content-Type"
     */
    public String getContent_Type() {
        return Content_Type;
    }

    /**
     * 设置"Content-Type"
     *
     * @param content_Type
     */
    public void setContent_Type(String content_Type) {
        Content_Type = content_Type;
    }

    /**
     * 如果有特殊的字段要添加，可以添加到这个map中
     *
     * @return
     */
    public Map<String, List<String>> getExtendHeader() {
        // Returns the live map, so entries put into it are included in the next build.
        return ExtendHeader;
    }

    /**
     * 如果有特殊的字段要添加，可以添加到这个map中
     *
     * @param extendHeader
     */
    public void setExtendHeader(Map<String, List<String>> extendHeader) {
        // Stores the given map itself; later changes the caller makes to it show up in the next
        // build, and null turns extra headers off.
        ExtendHeader = extendHeader;
    }

    /**
     * 把设置好的header组装
     *
     * @return
     */
    public Map<String, List<String>> buildHeaderFields() {
        // 默认处理
        if (Accept == null) {
            // Each default is assigned to the field itself, so the first build fixes these values
            // for later builds and getters unless a setter changes them.
            Accept = "*/*";
        }
        if (Accept_Language == null) {
            Accept_Language = "zh-cn";
        }

        if (User_Agent == null) {
            User_Agent = "Mozilla/5.0 ( compatible )";
        }

        if (UA_CPU == null) {
            UA_CPU = "x86";
        }

        if (Accept_Encoding == null) {
            Accept_Encoding = "gzip,deflate";
        }

        if (Pragma == null) {
            Pragma = "no-cache";
        }

        if (Content_Type == null) {
            Content_Type = "application/x-www-form-urlencoded";
        }

        // A new map on every call; keys use the hyphenated header names, e.g. field
        // Accept_Language becomes "Accept-Language".
        Map<String, List<String>> map = new HashMap<>();
        map.put("Accept", Collections.singletonList(Accept));
        // Referer, Host and Cookie have no default; their values go through CommUtil.null2String,
        // so all three keys are put into the map on every build.
        map.put("Referer", Collections.singletonList(CommUtil.null2String(Referer)));
        map.put("Accept-Language", Collections.singletonList(Accept_Language));
        map.put("User-Agent", Collections.singletonList(User_Agent));
        map.put("UA-CPU", Collections.singletonList(UA_CPU));
        map.put("Accept-Encoding", Collections.singletonList(Accept_Encoding));
        map.put("Host", Collections.singletonList(CommUtil.null2String(Host)));
        map.put("Pragma", Collections.singletonList(Pragma));
        map.put("Cookie", Collections.singletonList(CommUtil.null2String(Cookie)));
        map.put("Content-Type", Collections.singletonList(Content_Type));

        // Extension entries are applied after the standard headers, so how a clash with an
        // existing name is resolved depends on HeaderHandle.setHeader.
        if (ExtendHeader != null && !ExtendHeader.isEmpty()) {
            Iterator<Map.Entry<String, List<String>>> it = ExtendHeader.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<String>> entry = it.next();
                HeaderHandle.setHeader(map, entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
}
