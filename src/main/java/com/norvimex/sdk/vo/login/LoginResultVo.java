/*
 * Immutable pair of user id and username that the login tests receive through
 * IUserListener.onLoginSuccess.
 */
package com.norvimex.sdk.vo.login;

/**
 * @describe 登录结果，SDK服务器返回的用户
 */
public class LoginResultVo {

    private final long userId;

    private final String username;

    public LoginResultVo(long userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
