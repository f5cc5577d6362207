/*
 * Drives one login and purchase through GameActivity under Robolectric against a local SDKServer,
 * then prints the orders that server recorded. The server's port goes into the "server" extra, so
 * the SDK posts its requests there. The main looper is idled after each step so that queued dialog
 * work and request callbacks run. The Facebook sign-in screen is answered directly with a result
 * that carries user_id and access_token. The run then waits for payFinished before shutting down.
 */
package com.norvimex.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvimex.sdk.R;
import com.norvimex.sdk.dialog.ChooseLoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import sdkserver.SDKServer;

/**
 * Runs GameActivity under Robolectric with the SDK server stand-in: the player taps Facebook,
 * signs in on the Facebook stand-in as -Dplayer, and the game buys -Dproduct.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        SDKServer server = new SDKServer(0);
        Intent intent = new Intent().putExtra("server", "http://127.0.0.1:" + server.getPort())
                .putExtra("product", System.getProperty("product", "gem_100"));
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity game = controller.get();

        game.login();
        // Lets the main looper run its queued work, so the login dialog's view exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ChooseLoginDialog.me().getDialog().findViewById(R.id.tv_Facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String player = System.getProperty("player", "alice");
        // The Facebook tap started an activity for result. Its intent is answered with RESULT_OK
        // and the chosen player, which reaches GameActivity.onActivityResult and from there the
        // SDK.
        ShadowActivity.IntentForResult facebookScreen = shadowOf(game).getNextStartedActivityForResult();
        shadowOf(game).receiveResult(facebookScreen.intent, Activity.RESULT_OK,
                new Intent().putExtra("user_id", player).putExtra("access_token", "facebook-token-of-" + player));

        // Polls at most 500 times with a 20 ms sleep, about 10 seconds, and idles the looper each
        // time so callbacks posted back from RequestHandle's worker threads can run. It stops
        // early once payFinished is set, which onPaidSuccess alone does not do.
        for (int i = 0; i < 500 && !game.payFinished; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (SDKServer.Order order : server.getOrders()) {
            System.out.println("SDK server order " + order.paidNo + " for " + order.productId + " by user " + order.userId + (order.paid ? ", paid" : ", unpaid"));
        }
        // Runs the lifecycle to its end so the SDK's onPause, onStop and onDestroy forwarding
        // happens before the server stops.
        controller.pause().stop().destroy();
        server.stop();
    }
}
