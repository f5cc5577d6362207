/*
 * Defines the result codes passed between the SDK server, the SDK and the game's callbacks, and a
 * lookup from each code to a message in the current language. The constants are grouped as server
 * success (10000), SDK-side failures (2xxxx), login-step outcomes (3xxxx) and server rejections
 * (4xxxx). Mapping fills three parallel maps in one static block, so every code it knows has a
 * message in all three languages.
 */
package com.norvimex.sdk.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 返回码及其各语言地区的信息
 */
public class ResponseCode {
    //SDK服务器处理成功
    public static final int SUCCESS = 10000;
    //SDK初始化失败：未传入游戏的Activity
    public static final int SDK_INIT_FAIL = 20001;
    //未能与SDK服务器交互
    public static final int NETWORK_ERROR = 20004;
    //未勾选用户协议
    public static final int POLICY_UNCHECKED = 30002;
    //用户取消登录
    public static final int USER_CANCEL = 30007;
    //FaceBook登录出错
    public static final int FACEBOOK_LOGIN_FAIL = 30008;
    //Google登录出错
    public static final int GOOGLE_LOGIN_FAIL = 30009;
    //SDK服务器：缺少参数
    public static final int PARAMS_MISSING = 40001;
    //SDK服务器：用户未登录
    public static final int NOT_LOGGED = 40002;
    //SDK服务器：订单不存在或与商品不符
    public static final int ORDER_NOT_FOUND = 40003;

    /**
     * @describe 按语言地区取得返回码的信息
     */
    public static class Mapping {
        /**
         * The three maps are filled only through put, which keeps their key sets equal.
         */
        private static final Map<Integer, String> SIMPLIFIED_CHINESE = new HashMap<>();

        private static final Map<Integer, String> TRADITIONAL_CHINESE = new HashMap<>();

        private static final Map<Integer, String> ENGLISH = new HashMap<>();

        static {
            // SUCCESS has no entry, so a lookup of it gives null, as does any code from the server
            // that is not listed here.
            put(SDK_INIT_FAIL, "SDK初始化失败，未传入游戏的Activity", "SDK初始化失敗，未傳入遊戲的Activity", "SDK start failed: no game Activity was given");
            put(NETWORK_ERROR, "无法连接SDK服务器", "無法連線SDK伺服器", "Cannot reach the SDK server");
            put(POLICY_UNCHECKED, "请先阅读并同意用户协议", "請先閱讀並同意使用者協議", "Please read and agree to the User Agreement first");
            put(USER_CANCEL, "用户取消登录", "使用者取消登入", "Login cancelled by the user");
            put(FACEBOOK_LOGIN_FAIL, "FaceBook登录出错", "FaceBook登入出錯", "Facebook login failed");
            put(GOOGLE_LOGIN_FAIL, "Google登录出错", "Google登入出錯", "Google login failed");
            put(PARAMS_MISSING, "请求缺少参数", "請求缺少參數", "The request lacks parameters");
            put(NOT_LOGGED, "用户未登录", "使用者未登入", "The user is not logged in");
            put(ORDER_NOT_FOUND, "订单不存在或与商品不符", "訂單不存在或與商品不符", "The order does not exist or is for another product");
        }

        /**
         * Adding a code takes one put call with all three texts. A repeated code overwrites its
         * earlier texts in every map.
         */
        private static void put(int code, String simplifiedChinese, String traditionalChinese, String english) {
            SIMPLIFIED_CHINESE.put(code, simplifiedChinese);
            TRADITIONAL_CHINESE.put(code, traditionalChinese);
            ENGLISH.put(code, english);
        }

        /**
         * Locales other than simplified and traditional Chinese get the English messages.
         *
         * @param locale EgmSDKConstant.Locale
         * @return 返回码与信息的对应表
         */
        public static Map<Integer, String> getLocaleMap(int locale) {
            // The maps themselves are returned, not copies, so a caller that changes one changes
            // it for every later lookup.
            switch (locale) {
                case EgmSDKConstant.Locale.SIMPLIFIED_CHINESE:
                    return SIMPLIFIED_CHINESE;
                case EgmSDKConstant.Locale.TRADITIONAL_CHINESE:
                    return TRADITIONAL_CHINESE;
                default:
                    return ENGLISH;
            }
        }
    }
}
