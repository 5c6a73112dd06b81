/*
 * Holds one payment line of a history record: three long values read and written through getters
 * and setters whose snake_case names, such as getOrder_id, follow the field names.
 */
package com.quarotro.customer.bean;

public class HistoryPayTypeBean {
    private long amount;
    private long order_id;
    private long pay_way;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public long getPay_way() {
        return pay_way;
    }

    public void setPay_way(long pay_way) {
        this.pay_way = pay_way;
    }

    /**
     * Prints all three values unquoted, e.g. HistoryPayTypeBean{amount=0, order_id=0, pay_way=0}
     * before any setter runs.
     */
    @Override
    public String toString() {
        return "HistoryPayTypeBean{" +
                "amount=" + amount +
                ", order_id=" + order_id +
                ", pay_way=" + pay_way +
                '}';
    }
}
