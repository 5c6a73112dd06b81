/*
 * Holds one order record as plain state, with getters and setters for each field and a toString
 * for logging. Several fields share names with BillBean.Order but have other types: orderNumber
 * and orderType are long here, userId, parkCode, carType and serverMS are String, buyTimes is int
 * and refund is long. Payment details are a List of HistoryPayTypeBean instead of a String, and
 * parkName has no counterpart in Order. Every field starts at 0 or null until its setter runs.
 */
package com.quarotro.customer.bean;

import java.util.List;

public class HistoryBean {
    private long id;
    /**
     * A long, so code moving values between this class and BillBean.Order, whose orderNumber is a
     * String, has to convert, e.g. with Long.parseLong on the String side, which throws
     * NumberFormatException on text that is not digits.
     */
    private long orderNumber;
    private String userId;
    private long parkId;
    private long parkAreaId;
    private long parkStallId;
    private String parkCode;
    private String carType;
    private String plateNumber;
    private String startTime;
    private String endTime;
    private long orderType;
    private long receivable;
    private long payMoney;
    private long arrearage;
    /**
     * The only int field; a value above Integer.MAX_VALUE cannot be held here, unlike the long
     * buyTimes in BillBean.Order.
     */
    private int buyTimes;
    private long areaId;
    private long startTimeMS;
    /**
     * serverMS is a String while startTimeMS and endTimeMS are long, so comparing it with them
     * needs a parse first.
     */
    private String serverMS;
    private long refund;
    private long commentId;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * changes made through either are seen by every holder of the list; null stays null.
     */
    private List<HistoryPayTypeBean> payWayList;
    private long endTimeMS;
    /**
     * Extra to the order fields, with no logic linking it to parkId; it is set and read on its
     * own.
     */
    private String parkName;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getParkId() {
        return parkId;
    }

    public void setParkId(long parkId) {
        this.parkId = parkId;
    }

    public long getParkAreaId() {
        return parkAreaId;
    }

    public void setParkAreaId(long parkAreaId) {
        this.parkAreaId = parkAreaId;
    }

    public long getParkStallId() {
        return parkStallId;
    }

    public void setParkStallId(long parkStallId) {
        this.parkStallId = parkStallId;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getOrderType() {
        return orderType;
    }

    public void setOrderType(long orderType) {
        this.orderType = orderType;
    }

    public long getReceivable() {
        return receivable;
    }

    public void setReceivable(long receivable) {
        this.receivable = receivable;
    }

    public long getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(long payMoney) {
        this.payMoney = payMoney;
    }

    public long getArrearage() {
        return arrearage;
    }

    public void setArrearage(long arrearage) {
        this.arrearage = arrearage;
    }

    public int getBuyTimes() {
        return buyTimes;
    }

    public void setBuyTimes(int buyTimes) {
        this.buyTimes = buyTimes;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public long getStartTimeMS() {
        return startTimeMS;
    }

    public void setStartTimeMS(long startTimeMS) {
        this.startTimeMS = startTimeMS;
    }

    public String getServerMS() {
        return serverMS;
    }

    public void setServerMS(String serverMS) {
        this.serverMS = serverMS;
    }

    public long getRefund() {
        return refund;
    }

    public void setRefund(long refund) {
        this.refund = refund;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public List<HistoryPayTypeBean> getPayWayList() {
        return payWayList;
    }

    public void setPayWayList(List<HistoryPayTypeBean> payWayList) {
        this.payWayList = payWayList;
    }

    public long getEndTimeMS() {
        return endTimeMS;
    }

    public void setEndTimeMS(long endTimeMS) {
        this.endTimeMS = endTimeMS;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    /**
     * Prints payWayList through List.toString, which calls each HistoryPayTypeBean.toString,
     * giving e.g. payWayList=[HistoryPayTypeBean{amount=5, order_id=7, pay_way=1}]; startTimeMS,
     * refund and endTimeMS are wrapped in quotes even though they are numbers, so refund=0 prints
     * as refund='0'.
     */
    @Override
    public String toString() {
        return "HistoryBean{" +
                "id=" + id +
                ", orderNumber=" + orderNumber +
                ", userId='" + userId + '\'' +
                ", parkId=" + parkId +
                ", parkAreaId=" + parkAreaId +
                ", parkStallId=" + parkStallId +
                ", parkCode='" + parkCode + '\'' +
                ", carType='" + carType + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", orderType=" + orderType +
                ", receivable=" + receivable +
                ", payMoney=" + payMoney +
                ", arrearage=" + arrearage +
                ", buyTimes=" + buyTimes +
                ", areaId=" + areaId +
                ", startTimeMS='" + startTimeMS + '\'' +
                ", serverMS='" + serverMS + '\'' +
                ", refund='" + refund + '\'' +
                ", commentId=" + commentId +
                ", payWayList=" + payWayList +
                ", endTimeMS='" + endTimeMS + '\'' +
                ", parkName='" + parkName + '\'' +
                '}';
    }
}
