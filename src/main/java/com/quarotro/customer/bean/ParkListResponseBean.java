/*
 * Pairs one distance value with a List of ParkDetail and exposes both through getters and setters;
 * the setter keeps the given list reference, so later changes to that list show through
 * getParkList.
 */
package com.quarotro.customer.bean;

import java.util.List;

public class ParkListResponseBean {

    private ParkDurationBean distance;
    private List<ParkDetail> parkList;

    public ParkDurationBean getDistance() {
        return distance;
    }

    public void setDistance(ParkDurationBean distance) {
        this.distance = distance;
    }

    public List<ParkDetail> getParkList() {
        return parkList;
    }

    public void setParkList(List<ParkDetail> parkList) {
        this.parkList = parkList;
    }

    /**
     * Delegates to each part's toString; a null part prints as null.
     */
    @Override
    public String toString() {
        return "ParkListResponseBean{" +
                "distance=" + distance +
                ", parkList=" + parkList +
                '}';
    }
}
