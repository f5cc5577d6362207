/*
 * Exercises the login dialog that offers Google as well as Facebook. A Google result logs in and
 * stores the Google id with platform type 3. A plain cancel reaches onUserCancel, while a cancel
 * with a status code fails with 30009. The Facebook button still logs in as Facebook, and a dialog
 * restored after the Activity is recreated still signs in. The tap helper shows the dialog and
 * clicks a button, and answer from the base class returns the sign-in result.
 */
package com.norvimex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;

import com.norvimex.sdk.R;
import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.SDKTestSupport;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.db.DBManager;
import com.norvimex.sdk.dialog.ChooseLoginWithGoogleDialog;
import com.norvimex.sdk.dialog.listener.ChooseLoginWithGoogleClickListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GoogleLoginTest extends SDKTestSupport {

    /**
     * Shows the dialog with Google as EgmSDK.login does when HAS_GOOGLE_LOGIN, and taps a button.
     */
    private void tap(int buttonId) {
        // The dialog comes from me(), so each tap replaces the click listener set by an earlier
        // tap.
        ChooseLoginWithGoogleDialog.me().setClickListener(new ChooseLoginWithGoogleClickListener());
        ChooseLoginWithGoogleDialog.me().show(activity.getFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // The button is searched in the dialog's own view, so the idle above must have attached
        // the dialog.
        ChooseLoginWithGoogleDialog.me().getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googleSignInLogsInAsTheGoogleAccount() throws Exception {
        tap(R.id.tv_Google);
        // The Google result carries id and idToken extras; the id becomes the stored OpenID.
        answer(Activity.RESULT_OK, new Intent().putExtra("id", "g-42").putExtra("idToken", "google-token"));
        assertEquals("onLoginSuccess 100001 player100001", await("onLogin"));
        assertEquals("g-42", DBManager.me().findFirst().get("OpenID"));
        assertEquals("3", DBManager.me().findFirst().get("PlatformType"));
    }

    @Test
    public void cancelledAndFailedGoogleSignIn() {
        tap(R.id.tv_Google);
        answer(Activity.RESULT_CANCELED, null);
        // A second tap is needed because answer consumes the started sign-in, so each answer needs
        // a freshly started one.
        tap(R.id.tv_Google);
        // A cancel carrying statusCode counts as a failure, not as a user cancel.
        answer(Activity.RESULT_CANCELED, new Intent().putExtra("statusCode", 7));
        assertTrue(RECORDER.events.contains("onUserCancel"));
        assertTrue(RECORDER.events.contains("onLoginFail 30009 Google login failed"));
    }

    @Test
    public void facebookButtonStillSignsInWithFacebook() throws Exception {
        tap(R.id.tv_Facebook);
        answer(Activity.RESULT_OK, facebookUser("dave"));
        assertEquals("onLoginSuccess 100001 player100001", await("onLogin"));
        // Type 4, the Facebook value, shows that the Google dialog does not relabel Facebook
        // logins.
        assertEquals("4", DBManager.me().findFirst().get("PlatformType"));
    }

    @Test
    public void dialogRecreatedByRotationStillSignsIn() throws Exception {
        // A separate controller is used so this Activity can be recreated later.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        EgmSDK.me().init(controller.get(), EgmSDKConstant.Locale.ENGLISH);
        ChooseLoginWithGoogleDialog.me().setClickListener(new ChooseLoginWithGoogleClickListener());
        ChooseLoginWithGoogleDialog.me().show(controller.get().getFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys this Activity and builds a new one with the dialog fragment restored.
        // The field is replaced so that answer reads from the new Activity.
        activity = controller.recreate().get();
        // Init again points the SDK at the new Activity. The restored fragment is then found by
        // the tag dialog rather than through me(), so the click goes through the restored
        // instance.
        EgmSDK.me().init(activity, EgmSDKConstant.Locale.ENGLISH);
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.tv_Google).performClick();
        // answer reads from the recreated Activity, so the sign-in must have been started from it.
        answer(Activity.RESULT_OK, new Intent().putExtra("id", "g-7").putExtra("idToken", "google-token"));
        assertEquals("onLoginSuccess 100001 player100001", await("onLogin"));
    }
}
