/*
 * Plain data holder for seven strings, each with a getter and setter and no checks. They follow
 * the order of the WxPay constructor's arguments: appid, partnerid, package, prepayid, nonceStr,
 * timestamp and sign, so a caller can pass the getters straight through. The field packageId fills
 * the package slot, because a field cannot be named package, which is a Java keyword.
 */
package com.quarotro.customer.bean;

/**
 * The signed fields of a WeChat payment request.
 */
public class WxBean {
    private String appid;
    private String partnerid;
    private String packageId;
    private String prepayid;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
