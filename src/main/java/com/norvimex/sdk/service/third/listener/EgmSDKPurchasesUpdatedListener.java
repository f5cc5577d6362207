package com.norvimex.sdk.service.third.listener;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.plugins.callback.GoogleConfirmOrderCallBack;
import com.norvimex.sdk.plugins.manager.PayPluginManager;
import com.norvimex.sdk.service.third.manager.GoogleIapManager;
import com.norvimex.sdk.vo.pay.ConfirmOrderVo;

import java.net.SocketException;
import java.util.List;

/**
 * 处理GooglePay支付成功后的流程
 */
public class EgmSDKPurchasesUpdatedListener implements PurchasesUpdatedListener {
    public static final String TAG = EgmSDKPurchasesUpdatedListener.class.getSimpleName();

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // An OK result with a null list falls through both branches, so nothing is confirmed and
        // nothing is reported.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {

                AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();//支付用户信息
                // Stays empty when Play returns no account identifiers, and the confirmation is
                // still sent.
                String paidNo = "";
                if (accountIdentifiers != null) {
                    paidNo = accountIdentifiers.getObfuscatedAccountId();
                }

                //二次验证
                ConfirmOrderVo vo = new ConfirmOrderVo();
                vo.setPaidNo(paidNo);//支付用户编号,提起保存出来的
                vo.setPayCommand(EgmSDKConstant.PayCommand.CONFIRM_ORDER_VALUE);//1为支付完成，二次验证
                vo.setPackageName(purchase.getPackageName());//包名
                vo.setProductID(purchase.getSku());//商品标识
                vo.setOrderID(purchase.getOrderId());//订单号
                vo.setPurchaseToken(purchase.getPurchaseToken());//谷歌返回的购买令牌
                // The developer payload field carries the purchase token a second time, so the
                // server receives the token in two fields.
                vo.setDeveloperPayload(purchase.getPurchaseToken());
                // A SocketException returns from the whole method, so later purchases in the same
                // list are not confirmed and no event is logged for this one.
                try {
                    PayPluginManager.me().confirmOrder(vo, new GoogleConfirmOrderCallBack(), EgmSDKConstant.PayRequestURLs.GOOGLE_PAY_REQUEST_URL);
                } catch (SocketException e) {
                    Log.e(TAG, "与SDK服务器进行订单确认时出错", e);
                    PayHandle.onFail(ResponseCode.NETWORK_ERROR);
                    return;
                }

                //推送支付事件
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each purchase gets its own thread; logPurchase runs another async
                        // product-details query before it pushes the event.
                        GoogleIapManager.me().logPurchase(purchase.getSku());
                    }
                }).start();

            } //end for
        } //end if
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Only the cancel code is reported; other non-OK codes produce no callback.
            PayHandle.onUserCanceled();
        }
    }
}
