/*
 * Drives the Facebook button of the login dialog against the local SDK server. A ticked agreement
 * with a Facebook user logs in and saves the account. An unticked box fails and leaves the dialog
 * open. A cancelled or failed Facebook answer reaches the user listener, and a stopped server
 * gives a connection error.
 */
package com.norvimex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.dialog.ChooseLoginDialog;

import org.junit.Test;

import java.util.Map;

public class FaceBookLoginTest extends SDKTestSupport {

    @Test
    public void tickedFacebookLoginSignsInAtTheServerAndSavesTheAccount() throws Exception {
        loginWithFacebook(Activity.RESULT_OK, facebookUser("alice"));
        // The expected id and username are what the local server answers for this sign-in; other
        // tests expect the same values.
        assertEquals("onLoginSuccess 100001 player100001", await("onLogin"));
        assertTrue(EgmSDK.me().isLogged());
        Map<String, String> saved = DBManager.me().findFirst();
        assertEquals("100001", saved.get("UserID"));
        assertEquals("alice", saved.get("OpenID"));
        // A Facebook login is stored with PlatformType 4, while GoogleLoginTest expects 3 for
        // Google.
        assertEquals("4", saved.get("PlatformType"));
    }

    @Test
    public void untickedPolicyFailsWith30002AndKeepsTheDialog() {
        EgmSDK.me().login();
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) ChooseLoginDialog.me().getDialog().findViewById(R.id.checkbox)).setChecked(false);
        ChooseLoginDialog.me().getDialog().findViewById(R.id.tv_Facebook).performClick();
        // Index 1 is used because setup recorded onSDKInitSuccess first. The failure is checked
        // right after the click, with no await, so it must be reported synchronously.
        assertEquals("onLoginFail 30002 Please read and agree to the User Agreement first", RECORDER.events.get(1));
        assertTrue(ChooseLoginDialog.me().getDialog().isShowing());
        // The dialog stayed open, so it is dismissed by hand; the looper is then idled so the
        // dismissal completes before the next test.
        ChooseLoginDialog.me().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void facebookCancelAndErrorReachTheUserListener() {
        // A cancel with no data is treated as the user backing out.
        loginWithFacebook(Activity.RESULT_CANCELED, null);
        // A cancel carrying an error extra is treated as a failed login instead.
        loginWithFacebook(Activity.RESULT_CANCELED, new Intent().putExtra("error", "denied"));
        assertTrue(RECORDER.events.contains("onUserCancel"));
        assertTrue(RECORDER.events.contains("onLoginFail 30008 Facebook login failed"));
    }

    @Test
    public void noServerFailsWith20004() throws Exception {
        // The server is stopped before login, so the request to the SDK server cannot connect.
        server.stop();
        loginWithFacebook(Activity.RESULT_OK, facebookUser("bob"));
        assertEquals("onLoginFail 20004 Cannot reach the SDK server", await("onLogin"));
    }
}
