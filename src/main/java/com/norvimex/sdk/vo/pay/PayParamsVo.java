/*
 * Collects the game's order number, callback address, extra data and product pricing for placing
 * an order with the SDK server. It is filled only through setters, and the only reader in this
 * class is toString, which prints every field.
 */
package com.norvimex.sdk.vo.pay;

/**
 * @describe 向SDK服务器下单的参数，字段名即请求参数名
 */
public class PayParamsVo {

    //游戏的订单号
    private String orderNo;

    //游戏接收支付通知的地址
    private String notifyURL;

    //游戏的附加参数
    private String extraParams;

    //支付金额（微单位）
    private long payMoney;

    //商品单价（微单位）
    private long price;

    private int productAmount;

    private String productName;

    private String productId;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setPayMoney(long payMoney) {
        this.payMoney = payMoney;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        // Nothing is masked or skipped, and unset values print as their defaults. With only
        // orderNo set to "A1", it gives PayParamsVo{orderNo=A1, notifyURL=null, extraParams=null,
        // payMoney=0, price=0, productAmount=0, productName=null, productId=null}.
        return "PayParamsVo{orderNo=" + orderNo + ", notifyURL=" + notifyURL + ", extraParams=" + extraParams
                + ", payMoney=" + payMoney + ", price=" + price + ", productAmount=" + productAmount
                + ", productName=" + productName + ", productId=" + productId + "}";
    }
}
