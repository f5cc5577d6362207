/*
 * Walks the pay flow against the local SDK server with a signed-in Facebook user. A known product
 * places an order but stays unpaid, because the billing flow always answers USER_CANCELED. An
 * unknown or empty product places no order and shows a toast. A purchase handed in directly is
 * confirmed, consumed and logged to Facebook, and server refusals reach onPaidFail.
 */
package com.norvimex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.SDKTestSupport;
import com.norvimex.sdk.service.third.listener.EgmSDKPurchasesUpdatedListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import sdkserver.SDKServer;

public class PurchaseTest extends SDKTestSupport {

    /**
     * pay needs a logged-in user; without one it fails with 40002, as the last test shows.
     */
    private void signIn() throws Exception {
        loginWithFacebook(Activity.RESULT_OK, facebookUser("erin"));
        await("onLoginSuccess");
    }

    /**
     * Hands the SDK a paid purchase, as Google Play would after a real payment.
     */
    private void paid(String productId, String paidNo) throws Exception {
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"com.norvimex.sdk\",\"productId\":\""
                + productId + "\",\"purchaseToken\":\"purchase-token-1\",\"obfuscatedAccountId\":\"" + paidNo + "\"}", "signature");
        // Calls the SDK's purchases listener directly, as the billing client would after a
        // payment.
        new EgmSDKPurchasesUpdatedListener().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
    }

    @Test
    public void payingForACatalogueProductRecordsTheOrderAndEndsUnpaid() throws Exception {
        signIn();
        EgmSDK.me().pay("gem_100", "game-order-1", "level=3", "http://127.0.0.1/notify");
        // The billing flow answers USER_CANCELED, so the pay flow ends here, but the order already
        // exists on the server.
        await("onUserCanceled");
        List<SDKServer.Order> orders = server.getOrders();
        assertEquals(1, orders.size());
        assertEquals("gem_100", orders.get(0).productId);
        // 100001 is the id of the signed-in user, so the order must belong to that user.
        assertEquals(100001, orders.get(0).userId);
        assertFalse(orders.get(0).paid);
    }

    @Test
    public void unknownOrEmptyProductRecordsNoOrder() throws Exception {
        signIn();
        EgmSDK.me().pay("no_such_product", "game-order-1", "", "");
        // The toast is checked with no await, so the product lookup must answer on the calling
        // thread, as the billing client does.
        assertEquals("查询商品详情失败，无法完成订单！", ShadowToast.getTextOfLatestToast());
        EgmSDK.me().pay("", "game-order-2", "", "");
        assertEquals("下单失败，未能取得商品ID", ShadowToast.getTextOfLatestToast());
        // Neither failed call placed an order with the server.
        assertTrue(server.getOrders().isEmpty());
    }

    @Test
    public void paidPurchaseIsConfirmedConsumedAndLogged() throws Exception {
        signIn();
        EgmSDK.me().pay("gem_600", "game-order-1", "", "");
        await("onUserCanceled");
        // Uses the paidNo that the server gave this order, so the confirmation matches it.
        paid("gem_600", server.getOrders().get(0).paidNo);
        await("onConsumeSuccess");
        assertTrue(RECORDER.events.contains("onPaidSuccess"));
        assertTrue(server.getOrders().get(0).paid);
        // Polls up to 250 times with a 20 ms sleep, about five seconds, for the Facebook purchase
        // log that follows the confirmation.
        for (int i = 0; i < 250 && ShadowLog.getLogsForTag("AppEventsLogger").isEmpty(); i++) {
            Thread.sleep(20);
        }
        // 5.99 is the amount expected to be logged for gem_600.
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg.startsWith("purchase 5.99"));
    }

    @Test
    public void serverRefusalsReachOnPaidFail() throws Exception {
        // Called before signIn, so no user is logged in and the failure must be 40002.
        EgmSDK.me().pay("gem_100", "game-order-1", "", "");
        assertEquals("onPaidFail 40002 The user is not logged in", await("onPaidFail"));
        signIn();
        // Clears the list so that await finds the 40003 failure rather than the earlier 40002 one.
        RECORDER.events.clear();
        // PN999999 names no order that the server created.
        paid("gem_100", "PN999999");
        assertEquals("onPaidFail 40003 The order does not exist or is for another product", await("onPaidFail"));
    }
}
