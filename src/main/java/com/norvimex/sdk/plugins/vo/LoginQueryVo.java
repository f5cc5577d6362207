/*
 * Carries the third-party identity for the SDK server login. RequestHandle sends each non-static
 * field under its own name, so renaming a field renames the request parameter.
 */
package com.norvimex.sdk.plugins.vo;

/**
 * @describe 第三方登录后向SDK服务器登录的参数，字段名即请求参数名
 */
public class LoginQueryVo {

    //第三方平台的用户编号
    private String openID;

    //第三方平台的访问令牌
    private String accessToken;

    //平台类型，见QuickLoginPlatforms
    private int platformType;

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
