package com.nearme.game.sdk.common.model.biz;

/** Stand-in for the game-centre SDK's order: order id, attached data, amount (fen), product. */
public class PayInfo {
    private final String order;
    private final String attach;
    private final int amount;
    private String productName;
    private String productDesc;
    private String callbackUrl;
    private boolean showCpSmsChannel;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setShowCpSmsChannel(boolean show) {
        this.showCpSmsChannel = show;
    }

    @Override
    public String toString() {
        return "PayInfo{order=" + order + ", amount=" + amount + ", product=" + productName + "}";
    }
}
