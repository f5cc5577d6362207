/*
 * Parameter holder for confirming a finished purchase with the SDK server. It has setters but no
 * getters, so its fields are read only by whatever turns it into request parameters. Renaming a
 * field therefore changes the request that is sent.
 */
package com.norvimex.sdk.vo.pay;

/**
 * @describe 支付完成后向SDK服务器确认订单的参数，字段名即请求参数名
 */
public class ConfirmOrderVo {

    //下单时SDK服务器给出的支付编号
    private String paidNo;

    //支付命令，见PayCommand
    private int payCommand;

    private String packageName;

    /**
     * This field is spelled productID, while PayParamsVo spells its field productId. Because field
     * names become parameter names, the two requests carry differently cased keys.
     */
    private String productID;

    //Google的订单号
    private String orderID;

    //Google返回的购买令牌
    private String purchaseToken;

    private String developerPayload;

    public void setPaidNo(String paidNo) {
        this.paidNo = paidNo;
    }

    public void setPayCommand(int payCommand) {
        this.payCommand = payCommand;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
