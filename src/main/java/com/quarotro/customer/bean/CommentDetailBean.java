/*
 * Plain data holder with a getter and setter per field and no checks. The name and details are
 * strings, timeMS is a long, and star is an int whose range nothing here enforces.
 */
package com.quarotro.customer.bean;

/**
 * A customer's comment on a car park.
 */
public class CommentDetailBean {
    private String name;
    private String details;
    private long timeMS;
    private int star;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public long getTimeMS() {
        return timeMS;
    }

    public void setTimeMS(long timeMS) {
        this.timeMS = timeMS;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
