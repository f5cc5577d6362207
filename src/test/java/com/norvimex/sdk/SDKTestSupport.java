/*
 * Base class for the Robolectric tests. Before each test it resets one shared recording listener
 * and registers it as all four EgmSDK listeners. It then starts a local SDK server, points the SDK
 * at it and inits the SDK in English on a fresh Activity; after each test it stops the server.
 * Helpers show the login dialog, feed a Facebook result back through onActivityResult, poll the
 * main looper for callbacks that arrive later, and build Facebook result intents.
 */
package com.norvimex.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.dialog.ChooseLoginDialog;
import com.norvimex.sdk.listener.IActivityListener;
import com.norvimex.sdk.listener.IPayListener;
import com.norvimex.sdk.listener.ISDKListener;
import com.norvimex.sdk.listener.IUserListener;
import com.norvimex.sdk.vo.login.LoginResultVo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SDKServer;

/**
 * Starts the SDK as a game does, on a new Activity, with the SDK server stand-in on 127.0.0.1.
 * The handles read the listeners once, so every test shares one recording listener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SDKTestSupport {

    /**
     * A single instance serves the whole run. startSDK clears its events rather than replacing it,
     * so any code that kept the first listener still records into this list.
     */
    protected static final Recorder RECORDER = new Recorder();

    protected Activity activity;

    protected SDKServer server;

    @Before
    public void startSDK() throws IOException {
        // Clearing before init leaves exactly onSDKInitSuccess in events at the start of each
        // test. EgmSDKTest and the index 1 lookup in FaceBookLoginTest rely on that.
        RECORDER.events.clear();
        EgmSDK.me().setSDKListener(RECORDER);
        EgmSDK.me().setUserListener(RECORDER);
        EgmSDK.me().setPayListener(RECORDER);
        EgmSDK.me().setActivityListener(RECORDER);
        // The server is built with port 0, and the URL below uses getPort, so no port number is
        // written into the tests.
        server = new SDKServer(0);
        // The URL is set before any login or pay call, so all requests go to this server.
        EgmSDK.me().setServerURL("http://127.0.0.1:" + server.getPort());
        // setup moves the Activity through the create, start and resume steps, so dialogs and
        // activities for result can be started from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init runs last so that it reports to the recorder registered above.
        EgmSDK.me().init(activity, EgmSDKConstant.Locale.ENGLISH);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until a callback starting with prefix arrives, and returns it.
     */
    protected String await(String prefix) throws InterruptedException {
        // Polls up to 500 rounds with a 20 ms sleep each, about ten seconds in all. Each round
        // idles the main looper so posted callbacks run, then returns the first event, in recorded
        // order, that starts with the prefix.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String event : RECORDER.events) {
                if (event.startsWith(prefix)) {
                    return event;
                }
            }
            Thread.sleep(20);
        }
        // fail throws, so the return below never runs; it is there only because fail is declared
        // void.
        fail("no " + prefix + " in " + RECORDER.events);
        return null;
    }

    /**
     * Shows the login dialog as EgmSDK.login does, taps Facebook and answers Facebook's login
     * screen with the given result, as the host's onActivityResult would hand it on.
     */
    protected void loginWithFacebook(int resultCode, Intent data) {
        EgmSDK.me().login();
        // Idles so the dialog shown by login is attached before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ChooseLoginDialog.me().getDialog().findViewById(R.id.tv_Facebook).performClick();
        // Idles again so the Facebook screen has been started for result before answer reads it.
        shadowOf(Looper.getMainLooper()).idle();
        answer(resultCode, data);
    }

    protected void answer(int resultCode, Intent data) {
        // The next activity started for result on the test Activity supplies the request code the
        // SDK matches. If nothing was started, started is null and the next line throws
        // NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        EgmSDK.me().onActivityResult(started.requestCode, resultCode, data);
    }

    protected static Intent facebookUser(String userId) {
        // Builds the answer with user_id and access_token extras; for "alice" the token is
        // fb-token-alice.
        return new Intent().putExtra("user_id", userId).putExtra("access_token", "fb-token-" + userId);
    }

    /**
     * Each callback appends its name and arguments joined by spaces into one string, so tests
     * compare exact texts such as onLoginFail 30002 followed by the message.
     */
    protected static class Recorder implements ISDKListener, IUserListener, IPayListener, IActivityListener {
        public final List<String> events = new ArrayList<>();

        @Override
        public void onSDKInitSuccess() {
            events.add("onSDKInitSuccess");
        }

        @Override
        public void onSDKInitFail(int code, String msg) {
            events.add("onSDKInitFail " + code + " " + msg);
        }

        @Override
        public void onLoginSuccess(LoginResultVo loginResultVo) {
            // Records the id and the username, as in onLoginSuccess 100001 player100001.
            events.add("onLoginSuccess " + loginResultVo.getUserId() + " " + loginResultVo.getUsername());
        }

        @Override
        public void onLoginFail(int code, String msg) {
            events.add("onLoginFail " + code + " " + msg);
        }

        @Override
        public void onUserCancel() {
            events.add("onUserCancel");
        }

        @Override
        public void onPaidSuccess() {
            events.add("onPaidSuccess");
        }

        @Override
        public void onPaidFail(int code, String msg) {
            events.add("onPaidFail " + code + " " + msg);
        }

        @Override
        public void onUserCanceled() {
            events.add("onUserCanceled");
        }

        @Override
        public void onConsumeSuccess() {
            events.add("onConsumeSuccess");
        }

        @Override
        public void onConsumeFail() {
            events.add("onConsumeFail");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            events.add("onActivityResult " + requestCode + " " + resultCode);
        }

        @Override
        public void onBackPressed() {
            events.add("onBackPressed");
        }

        @Override
        public void onPause() {
            events.add("onPause");
        }

        @Override
        public void onResume() {
            events.add("onResume");
        }

        @Override
        public void onNewIntent(Intent intent) {
            // Only the action is recorded, so an intent with action game.NEW shows up as
            // onNewIntent game.NEW.
            events.add("onNewIntent " + intent.getAction());
        }

        @Override
        public void onStop() {
            events.add("onStop");
        }

        @Override
        public void onDestroy() {
            events.add("onDestroy");
        }

        @Override
        public void onRestart() {
            events.add("onRestart");
        }
    }
}
