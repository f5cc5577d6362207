/*
 * Finishes a Facebook login by marking the query with the Facebook platform type and passing it to
 * UserService.login, which makes the server request.
 */
package com.norvimex.sdk.service.third.handle;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.plugins.vo.LoginQueryVo;
import com.norvimex.sdk.service.UserService;

import java.net.SocketException;

/**
 * FaceBook授权后向SDK服务器登录
 */
public class FaceBookLoginHandle {

    private enum FaceBookLoginHandleSingleton {
        INSTANCE;

        private final FaceBookLoginHandle instance;

        FaceBookLoginHandleSingleton() {
            instance = new FaceBookLoginHandle();
        }
    }

    private FaceBookLoginHandle() {
    }

    public static FaceBookLoginHandle me() {
        return FaceBookLoginHandleSingleton.INSTANCE.instance;
    }

    public void doWork(LoginQueryVo vo) throws SocketException {
        // Set here, replacing any value the caller gave, so both the request and the stored
        // account record the Facebook platform.
        vo.setPlatformType(EgmSDKConstant.QuickLoginPlatforms.FaceBook_VALUE);
        UserService.me().login(vo);
    }
}
