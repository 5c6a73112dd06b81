/*
 * Holds a bill as plain state: an amount due and one nested Order record, with no logic beyond
 * getters, setters and toString. Callers fill it through the setters, and every value stays at its
 * Java default (0 for the long fields, null for objects) until it is set. Order is a non-static
 * inner class, so each Order instance is created through an enclosing BillBean, as in bill.new
 * Order(), and keeps an implicit reference to that instance; setOrder is what attaches it. Nothing
 * ties BillBean's own receivable to the Order's receivable field, so each must be set on its own.
 */
package com.quarotro.customer.bean;

import org.json.JSONObject;

public class BillBean {
    /**
     * Null until setOrder is called; toString then prints order=null instead of failing.
     */
    private Order order;
    /**
     * Separate from Order.receivable; setting one leaves the other unchanged, so readers must pick
     * the level they mean.
     */
    private long receivable;

    public long getReceivable() {
        return receivable;
    }

    public void setReceivable(long receivable) {
        this.receivable = receivable;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Builds the text by concatenation, which calls Order.toString when order is set, so the
     * result nests the full Order field list inside BillBean{...}.
     */
    @Override
    public String toString() {
        return "BillBean{" +
                "receivable=" + receivable +
                ", order=" + order +
                '}';
    }

    /**
     * Being non-static, Order can only be created from a BillBean instance (outerBill.new
     * Order()), and each Order holds a hidden reference to the BillBean that created it, which
     * need not be the one it is later passed to through setOrder.
     */
    public class Order {
        private long id;
        private String orderNumber;
        private long userId;
        private long parkId;
        private long parkAreaId;
        private long parkStallId;
        private long parkCode;
        private long carType;
        private String plateNumber;
        /**
         * Held as a JSONObject, unlike endTime which is a String, so code reading the two together
         * needs different handling; startTimeMS and endTimeMS are separate fields, and nothing
         * here keeps them consistent with these.
         */
        private JSONObject startTime;
        private String endTime;
        private String orderType;
        private long receivable;
        private long payMoney;
        private long arrearage;
        private long buyTimes;
        private long areaId;
        /**
         * Stored as given, with no unit conversion or checks; a zero means either the setter was
         * never called or the value really was zero, and the class cannot tell which.
         */
        private long startTimeMS;
        private long serverMS;
        private String refund;
        private long commentId;
        /**
         * A single String here, whereas HistoryBean keeps payWayList as a List of
         * HistoryPayTypeBean; any splitting of this text is left to the caller.
         */
        private String payWayList;
        private long endTimeMS;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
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

        public long getParkCode() {
            return parkCode;
        }

        public void setParkCode(long parkCode) {
            this.parkCode = parkCode;
        }

        public long getCarType() {
            return carType;
        }

        public void setCarType(long carType) {
            this.carType = carType;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public JSONObject getStartTime() {
            return startTime;
        }

        public void setStartTime(JSONObject startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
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

        public long getBuyTimes() {
            return buyTimes;
        }

        public void setBuyTimes(long buyTimes) {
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

        public long getServerMS() {
            return serverMS;
        }

        public void setServerMS(long serverMS) {
            this.serverMS = serverMS;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public long getCommentId() {
            return commentId;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public String getPayWayList() {
            return payWayList;
        }

        public void setPayWayList(String payWayList) {
            this.payWayList = payWayList;
        }

        public long getEndTimeMS() {
            return endTimeMS;
        }

        public void setEndTimeMS(long endTimeMS) {
            this.endTimeMS = endTimeMS;
        }

        /**
         * Quotes the String fields (orderNumber, plateNumber, endTime, orderType, refund,
         * payWayList) and prints numbers and startTime bare; a null String shows as 'null', and
         * startTime is rendered through the JSONObject's own toString.
         */
        @Override
        public String toString() {
            return "Order{" +
                    "id=" + id +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", userId=" + userId +
                    ", parkId=" + parkId +
                    ", parkAreaId=" + parkAreaId +
                    ", parkStallId=" + parkStallId +
                    ", parkCode=" + parkCode +
                    ", carType=" + carType +
                    ", plateNumber='" + plateNumber + '\'' +
                    ", startTime=" + startTime +
                    ", endTime='" + endTime + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", receivable=" + receivable +
                    ", payMoney=" + payMoney +
                    ", arrearage=" + arrearage +
                    ", buyTimes=" + buyTimes +
                    ", areaId=" + areaId +
                    ", startTimeMS=" + startTimeMS +
                    ", serverMS=" + serverMS +
                    ", refund='" + refund + '\'' +
                    ", commentId=" + commentId +
                    ", payWayList='" + payWayList + '\'' +
                    ", endTimeMS=" + endTimeMS +
                    '}';
        }
    }
}
