/*
 * Holds the SDK's fixed settings and lookup tables as static constants: version, timeouts,
 * database name, locale codes, and nested groups that pair an int code with a string label. Most
 * groups also fill a HashMap called DataMap from code to label in a static initialiser, so an int
 * code can be turned into its label, and a code with no entry yields null. Locale codes 0 to 2 key
 * Domain.DataMap, which holds the server base addresses. The paths in UserRequestURLs and
 * PayRequestURLs start with a slash and carry no host, so they need a base from Domain.
 * CURRENT_SIGN_TYPE is 1, which is SignType.MD5_VALUE.
 */
package com.norvimex.sdk.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 常量类
 */
public class EgmSDKConstant {

    //当前数据库版本
    public static final int DATABASE_VERSION = 1;
    //数据库名称
    public static final String DATABASE_NAME = "egm_sdk_";
    //当前版本号
    public static final String CURRENT_VER = "1.0.1";
    //当前签名方式
    public static final int CURRENT_SIGN_TYPE = 1;
    //当前客户端类型
    public static final int CURRENT_CLIENT_TYPE = 1;
    //连接超时，毫秒
    public static final int CONNECTION_TIMEOUT = 5000;
    //读取超时，毫秒
    public static final int READ_TIMEOUT = 5000;

    //是否有Google登录
    public static final boolean HAS_GOOGLE_LOGIN = false;

    /**
     * @describe 语言地区类型
     */
    public static class Locale {
        //简体中文(中国)
        public static final int SIMPLIFIED_CHINESE = 0;

        //繁体中文(台湾)
        public static final int TRADITIONAL_CHINESE = 1;

        //英文(全球)
        public static final int ENGLISH = 2;

    }

    /**
     * @describe 屏幕方向类型
     */
    public static class ScreenOrientation {


        /**
         * Equal to Android's Configuration.ORIENTATION_PORTRAIT, which is also 1.
         */
        public static final int PORTRAIT_VALUE = 1;

        /**
         * Label stored under PORTRAIT_VALUE in DataMap below.
         */
        public static final String PORTRAIT_LABEL = "竖向";


        /**
         * Equal to Configuration.ORIENTATION_LANDSCAPE, which is also 2; the login dialogs compare
         * the configuration with ORIENTATION_PORTRAIT directly and do not read these codes.
         */
        public static final int LANDSCAPE_VALUE = 2;

        public static final String LANDSCAPE_LABEL = "横向";


        /**
         * Declared before the static block, and Java runs static initialisers in textual order, so
         * the map exists before the puts below.
         */
        public static Map<Integer, String> DataMap = new HashMap<>();

        static {
            // After this block, key 1 gives the portrait label and key 2 the landscape label; any
            // other key, such as 0, gives null.
            DataMap.put(PORTRAIT_VALUE, PORTRAIT_LABEL);

            DataMap.put(LANDSCAPE_VALUE, LANDSCAPE_LABEL);

        }
    }


    /**
     * @describe 域名
     */
    public static class Domain {
        //正式环境域名
        public static Map<Integer, String> DataMap = new HashMap<>();

        static {
            //中国
            DataMap.put(Locale.SIMPLIFIED_CHINESE, "https://cn.sdk-host.example");

            //台湾
            DataMap.put(Locale.TRADITIONAL_CHINESE, "https://tw.sdk-host.example");

            //全球
            DataMap.put(Locale.ENGLISH, "https://global.sdk-host.example");
        }

        //本地环境域名
        public static final String DEV_DOMAIN_NAME = "http://192.168.137.1:8080";
    }

    /**
     * @describe 快捷登录类型(全球)
     */
    public static class QuickLoginPlatforms {
        //游客
        public static final int OneSelf_VALUE = 0;

        public static final String OneSelf_LABEL = "OneSelf";

        //QQ
        public static final int QQ_VALUE = 1;

        public static final String QQ_LABEL = "QQ";

        //微信
        public static final int WeChat_VALUE = 2;

        public static final String WeChat_LABEL = "WeChat";

        //Google
        public static final int Google_VALUE = 3;

        public static final String Google_LABEL = "Google";

        //Facebook
        public static final int FaceBook_VALUE = 4;

        public static final String FaceBook_LABEL = "FaceBook";

        //GameCenter
        public static final int GameCenter_VALUE = 5;

        public static final String GameCenter_LABEL = "GameCenter";

        /**
         * Codes run from 0 to 5 with no gaps; for example DataMap.get(4) returns "FaceBook" and
         * DataMap.get(6) returns null.
         */
        public static Map<Integer, String> DataMap = new HashMap<>();

        static {
            //游客
            DataMap.put(OneSelf_VALUE, OneSelf_LABEL);
            //QQ
            DataMap.put(QQ_VALUE, QQ_LABEL);
            //微信
            DataMap.put(WeChat_VALUE, WeChat_LABEL);
            //Google
            DataMap.put(Google_VALUE, Google_LABEL);
            //Facebook
            DataMap.put(FaceBook_VALUE, FaceBook_LABEL);
            //GameCenter
            DataMap.put(GameCenter_VALUE, GameCenter_LABEL);

        }
    }


    /**
     * @describe 请求方式
     */
    public static class Request_Method {
        //GET
        public static final int GET_VALUE = 1;

        /**
         * Labels are the HTTP method names in upper case, as HTTP writes them.
         */
        public static final String GET_LABEL = "GET";

        //POST
        public static final int POST_VALUE = 2;

        public static final String POST_LABEL = "POST";

        /**
         * Maps 1 to "GET" and 2 to "POST"; code 0 or 3 gives null.
         */
        public static Map<Integer, String> DataMap = new HashMap<>();

        static {
            DataMap.put(GET_VALUE, GET_LABEL);

            DataMap.put(POST_VALUE, POST_LABEL);

        }
    }

    /**
     * @describe 加密方式
     */
    public static class SignType {
        //MD5
        public static final int MD5_VALUE = 1;

        /**
         * The first four labels name digest algorithms alone, with no key pair.
         */
        public static final String MD5_LABEL = "MD5";

        //SHA1
        public static final int SHA1_VALUE = 2;

        public static final String SHA1_LABEL = "SHA1";

        //SHA256
        public static final int SHA256_VALUE = 3;

        public static final String SHA256_LABEL = "SHA256";

        //SHA512
        public static final int SHA512_VALUE = 4;

        public static final String SHA512_LABEL = "SHA512";


        //SHA1RSA
        public static final int RSA_VALUE = 5;

        /**
         * Standard Java signature algorithm name, in the form java.security.Signature.getInstance
         * accepts.
         */
        public static final String RSA_LABEL = "SHA1withRSA";

        /**
         * Short name kept apart from the algorithm name; it goes into AliasDataMap, not DataMap.
         */
        public static final String RSA_ALIAS_LABEL = "RSA";

        //SHA256RSA
        public static final int RSA2_VALUE = 6;

        /**
         * The same RSA signature but over a SHA-256 digest; 6 is the highest SignType code.
         */
        public static final String RSA2_LABEL = "SHA256withRSA";

        public static final String RSA2_ALIAS_LABEL = "RSA2";


        /**
         * Holds all six codes, 1 to 6, each mapped to its full label.
         */
        public static Map<Integer, String> DataMap = new HashMap<>();

        /**
         * Holds only the two RSA codes: AliasDataMap.get(6) gives "RSA2" while DataMap.get(6)
         * gives "SHA256withRSA", and AliasDataMap.get(1) gives null.
         */
        public static Map<Integer, String> AliasDataMap = new HashMap<>();

        static {
            DataMap.put(MD5_VALUE, MD5_LABEL);

            DataMap.put(SHA1_VALUE, SHA1_LABEL);

            DataMap.put(SHA256_VALUE, SHA256_LABEL);

            DataMap.put(SHA512_VALUE, SHA512_LABEL);

            DataMap.put(RSA_VALUE, RSA_LABEL);

            DataMap.put(RSA2_VALUE, RSA2_LABEL);

            // The two maps are filled independently, so the order of puts between them has no
            // effect.
            AliasDataMap.put(RSA_VALUE, RSA_ALIAS_LABEL);

            AliasDataMap.put(RSA2_VALUE, RSA2_ALIAS_LABEL);
        }

    }


    /**
     * @describe 动作类型
     */
    public static class ACTION_TYPE {
        //登录
        public static final int LOGIN_VALUE = 1;

        /**
         * Labels are capitalised words, unlike the camelCase labels in LoginCommand and
         * PayCommand.
         */
        public static final String LOGIN_LABEL = "Login";

        //支付
        public static final int PAY_VALUE = 2;

        public static final String PAY_LABEL = "Pay";

        /**
         * Maps 1 to "Login" and 2 to "Pay".
         */
        public static Map<Integer, String> DataMap = new HashMap<>();

        static {
            DataMap.put(LOGIN_VALUE, LOGIN_LABEL);

            DataMap.put(PAY_VALUE, PAY_LABEL);

        }
    }

    /**
     * @describe 登录命令
     */
    public static class LoginCommand {
        //游客登录
        public static final int VISITOR_LOGIN_VALUE = 0;

        /**
         * Login command codes start at 0, as QuickLoginPlatforms do, while ACTION_TYPE and
         * PayCommand start at 1.
         */
        public static final String VISITOR_LOGIN_LABEL = "visitorLogin";

        //一键登录
        public static final int ONE_KEY_LOGIN_VALUE = 1;

        public static final String ONE_KEY_LOGIN_LABEL = "oneKeyLogin";

        //绑定账号
        public static final int BIND_ACCOUNT_VALUE = 2;

        public static final String BIND_ACCOUNT_LABEL = "bind";

        /**
         * Three entries with codes 0 to 2; because 0 is a valid key here, an int left at its
         * default of 0 maps to the visitor command.
         */
        public static Map<Integer, String> DataMap = new HashMap<>();

        static {
            DataMap.put(VISITOR_LOGIN_VALUE, VISITOR_LOGIN_LABEL);

            DataMap.put(ONE_KEY_LOGIN_VALUE, ONE_KEY_LOGIN_LABEL);

            DataMap.put(BIND_ACCOUNT_VALUE, BIND_ACCOUNT_LABEL);

        }
    }

    /**
     * @describe 支付命令
     */
    public static class PayCommand {
        //确认订单
        public static final int CONFIRM_ORDER_VALUE = 1;

        public static final String CONFIRM_ORDER_LABEL = "confirmOrder";

        /**
         * Holds a single entry, so DataMap.get(1) is the only lookup that returns a label.
         */
        public static Map<Integer, String> DataMap = new HashMap<>();

        static {
            DataMap.put(CONFIRM_ORDER_VALUE, CONFIRM_ORDER_LABEL);

        }
    }

    /**
     * @describe 路由组
     */
    public static class UserRequestURLs {

        //用户登录
        public final static String LOGIN_REQUEST_URL = "/api/cps/passport/login";

        //用户注册
        public final static String REGISTER_REQUEST_URL = "/api/cps/passport/register";

        //修改密码
        public final static String MODIFY_PASSWORD_REQUEST_URL = "/api/cps/passport/modifyPwd";

        //忘记密码
        public final static String FORGET_PASSWORD_REQUEST_URL = "/api/cps/passport/forgetPwd";

        //用户登出
        public final static String LOGOUT_REQUEST_URL = "/api/cps/passport/logout";


    }

    /**
     * @describe 路由组
     */
    public static class PayRequestURLs {


        //googlePay
        public static final String GOOGLE_PAY_REQUEST_URL = "/api/cps/pay/googlePay/handle";

        //wxPay
        public static final String WX_PAY_REQUEST_URL = "/api/cps/pay/wxPay/handle";

        //aliPay
        public static final String ALI_PAY_REQUEST_URL = "/api/cps/pay/aliPay/handle";

        //payPal
        public static final String PAY_PAL_REQUEST_URL = "/api/cps/pay/payPal/handle";

        //applePay
        public static final String APPLE_PAY_REQUEST_URL = "/api/cps/pay/applePay/handle";

    }

    /**
     * @describe 操作码
     */
    public static class JumpCode {
        //谷歌登录成功
        public static final int GOOGLE_LOGIN_SUCCESS_TAG = 9001;

        //PayPal结果
        public static final int PAY_PAL_RESULT_TAG = 9002;
    }
}
