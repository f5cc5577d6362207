/*
 * Wraps a single Play Billing client for one-time in-app products. init must run first, because
 * the other methods dereference _billingClient; it builds the client with
 * EgmSDKPurchasesUpdatedListener and starts the connection. doOrder, doRecharge and logPurchase
 * first check isReady and show a toast instead of acting while the client is not connected. Each
 * of these three queries details for one product id and acts only on the first case-insensitive
 * match. doOrder sends the price and title, with the caller's order data, to the SDK server.
 * doRecharge opens the Play purchase screen tagged with the paid number. logPurchase pushes a
 * purchase event with price and currency. consumeProduct reports its outcome to PayHandle.
 */
package com.norvimex.sdk.service.third.manager;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;
import com.norvimex.sdk.constant.ResponseCode;
import com.norvimex.sdk.handle.PayHandle;
import com.norvimex.sdk.plugins.callback.GooglePaidCallBack;
import com.norvimex.sdk.plugins.manager.PayPluginManager;
import com.norvimex.sdk.service.third.handle.FacebookEventHandle;
import com.norvimex.sdk.service.third.listener.EgmSDKBillingClientStateListener;
import com.norvimex.sdk.service.third.listener.EgmSDKPurchasesUpdatedListener;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.ToastUtil;
import com.norvimex.sdk.vo.pay.PayParamsVo;

import java.math.BigDecimal;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * 有关于Google的内买管理
 */
public class GoogleIapManager {
    public static final String TAG = GoogleIapManager.class.getSimpleName();

    /**
     * 支付客户端
     */
    private BillingClient _billingClient;

    /*
     * 内部枚举和单例
     */
    private enum GoogleIapManagerSingleton{
        /**
         * The enum constant's constructor runs once, during class initialization on the first me()
         * call, giving a lazily built, thread-safe singleton.
         */
        INSTANCE;

        private final GoogleIapManager instance;
        GoogleIapManagerSingleton(){
            instance = new GoogleIapManager();
        }
    }
    /*
     * 内部枚举和单例 End
     */

    /**
     * 构造函数
     */
    private GoogleIapManager() {
    }

    /**
     * 返回单例对象
     */
    public static GoogleIapManager me() {
        return GoogleIapManagerSingleton.INSTANCE.instance;
    }

    /**
     * 初始化（GooglePlay?）
     */
    public void init(){
        // Every completed or cancelled purchase flow from this client is delivered to this
        // listener, not to the caller of doRecharge.
        EgmSDKPurchasesUpdatedListener listener = new EgmSDKPurchasesUpdatedListener();

        // Calling init again replaces the client, and the old one is not closed here.
        _billingClient = BillingClient
                .newBuilder(EgmSDK.me().getActivity())
                .setListener(listener)
                .enablePendingPurchases()
                .build();

        // Returns early only if the freshly built client already reports ready; otherwise it
        // connects.
        if(_billingClient.isReady()){
            return;
        }

        //链接支付服务器
        startConnection();
    }

    /**
     * 向支付服务器发起链接
     */
    private void startConnection(){
        EgmSDKBillingClientStateListener listener = new EgmSDKBillingClientStateListener();
        // The connection finishes asynchronously, and its result goes to a listener with empty
        // bodies, so later calls learn readiness only through isReady.
        _billingClient.startConnection(listener);
    }

    /**
     * 客户发起下单命令
     */
    public void doOrder(final String productId,
                        final String orderNo,
                        final String extraParams,
                        final String notifyURL) {
        Log.i(TAG, String.format("第一步：进入下单流程，商品编号为：%s",productId));
        //检查是否能支付
        if (!_billingClient.isReady()) {
            // Failures before the query only show a toast; PayHandle is not told.
            ToastUtil.showLong("下单失败，未能正确初始化[_billingClient]");
            return;
        }

        //检查商品ID是否正常
        if (CommUtil.null2String(productId).equals("")) {
            // Any id that CommUtil.null2String turns into an empty string is rejected before the
            // query.
            ToastUtil.showLong("下单失败，未能取得商品ID");
            return;
        }

        //拼接商品列表
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);

        //读取商品信息
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Only INAPP products are queried, so a subscription id returns no details and ends in the
        // failure branch.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // The callback runs later, after doOrder has already returned.
        _billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
                Log.i(TAG, String.format("第二步：取得商品详情，商品编号为：%s",productId));
                // A non-OK code, a null list or an empty list all lead to the toast and an error
                // log.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    Log.i(TAG, String.format("第三步：已取得商品详情，商品编号为：%s，请求结果为：%s，商品数量为：%s" ,productId ,billingResult.getResponseCode() ,list.size()));
                    for (SkuDetails skuDetails : list){
                        Log.i(TAG, String.format("第四步：遍历商品，商品编号为：%s",productId));
                        String skuID = CommUtil.null2String(skuDetails.getSku());//商品编号
                        // The match ignores case; if no returned SKU matches, the loop ends
                        // silently with no order and no toast.
                        if(productId.equalsIgnoreCase(skuID)){
                            PayParamsVo vo = new PayParamsVo();
                            vo.setOrderNo(orderNo);
                            vo.setNotifyURL(notifyURL);
                            vo.setExtraParams(extraParams);
                            // Both money fields hold micro-units, so a price of 0.99 is sent as
                            // 990000.
                            vo.setPayMoney(skuDetails.getPriceAmountMicros());
                            vo.setPrice(skuDetails.getPriceAmountMicros());
                            // Each order is for exactly one unit.
                            vo.setProductAmount(1);
                            vo.setProductName(skuDetails.getTitle());
                            vo.setProductId(productId);

                            try {
                                Log.i(TAG, String.format("第五步：准备发送请求至SDK服务器，数据为：%s",vo.toString()));
                                // Sends the order to the SDK server.
                                PayPluginManager.me().payment(vo, new GooglePaidCallBack(), EgmSDKConstant.PayRequestURLs.GOOGLE_PAY_REQUEST_URL);
                            } catch (SocketException e) {
                                Log.e(TAG, "与SDK服务器进行下单操作时出错", e);
                                // Network failures reach PayHandle as NETWORK_ERROR, while query
                                // failures above only show a toast.
                                PayHandle.onFail(ResponseCode.NETWORK_ERROR);
                            }
                            // Stops after the first match, so at most one order is sent per call.
                            break;
                        }
                    }
                } else {
                    ToastUtil.showLong("查询商品详情失败，无法完成订单！");
                    Log.e(TAG, String.format("查询商品详情失败，无法完成订单！得到的responseCode为：%s" ,billingResult.getResponseCode()));
                }//end if
            }//end onSkuDetailsResponse
        });
    }

    /**
     * 支付
     * @param productId 商品编号
     * @param paidNo 用户编号
     */
    public void doRecharge(final String productId,final String paidNo) {
        //检查是否能支付
        if (!_billingClient.isReady()) {
            // Failures before the query only show a toast.
            ToastUtil.showLong("购买失败，未能正确初始化[_billingClient]");
            return;
        }

        //检查商品ID是否正常
        if (CommUtil.null2String(productId).equals("")) {
            ToastUtil.showLong("支付失败，未能取得商品ID");
            return;
        }

        //拼接商品列表
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);

        //读取商品信息
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // Only INAPP products are queried, as in doOrder.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        _billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    //find the ProductID product detail information
                    for (SkuDetails skuDetails : list){
                        String skuID = CommUtil.null2String(skuDetails.getSku());
                        // Case-insensitive match; with no match, the flow is never launched and
                        // nothing is reported.
                        if(productId.equalsIgnoreCase(skuID)){
                            BillingFlowParams flowParams = BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .setObfuscatedAccountId(paidNo)
                                    .build();

                            // Opens the Play purchase screen on the SDK's activity; the outcome
                            // arrives at the listener set in init, not here.
                            _billingClient.launchBillingFlow(EgmSDK.me().getActivity(), flowParams);
                            break;
                        }
                    }
                } else {
                    // Only a toast is shown here; PayHandle is not told that the purchase could
                    // not start.
                    ToastUtil.showLong("查询商品详情失败，无法完成订单！");
                }//end if
            }//end onSkuDetailsResponse
        });
    }

    /**
     * The result goes only to PayHandle: OK means consumed, and any other code is reported as a
     * failure.
     */
    public void consumeProduct(ConsumeParams consumeParams) {
        // No isReady check is made here, unlike the other calls.
        _billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    PayHandle.onConsumeSuccess();
                }else{
                    PayHandle.onConsumeFail();
                }
            }
        });
    }

    //region 事件推送

    /**
     * 支付成功推送事件
     * @param productId 商品编号
     */
    public void logPurchase(final String productId){
        //检查是否能支付
        if (!_billingClient.isReady()) {
            // Failures are shown as toasts.
            ToastUtil.showLong("购买失败，未能正确初始化[_billingClient]");
            return;
        }

        //检查商品ID是否正常
        if (CommUtil.null2String(productId).equals("")) {
            ToastUtil.showLong("支付失败，未能取得商品ID");
            return;
        }

        //拼接商品列表
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);

        //读取商品信息
        SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
        // Only INAPP products are queried, so a product id that Play does not return as one-time
        // gets no event.
        skuParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        _billingClient.querySkuDetailsAsync(skuParams.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    //find the ProductID product detail information
                    for (SkuDetails skuDetails : list){
                        String skuID = CommUtil.null2String(skuDetails.getSku());
                        if(productId.equalsIgnoreCase(skuID)){
                            // Currency.getInstance throws IllegalArgumentException for a code it
                            // does not recognise.
                            String productCurrency = skuDetails.getPriceCurrencyCode();
                            // Converts micro-units to a decimal amount from the original price:
                            // 4990000 becomes 4.99.
                            double productPrice = skuDetails.getOriginalPriceAmountMicros() / 1000000.0;

                            //事件推送
                            FacebookEventHandle.logPurchase(new BigDecimal(productPrice), Currency.getInstance(productCurrency));
                            // At most one event is pushed per call, for the first matching SKU.
                            break;
                        }
                    }
                }else {
                    // A failed query skips the event and only shows a toast.
                    ToastUtil.showLong("查询商品详情失败，无法完成事件推送！");
                }
            }
        });
    }

    //endregion
}
