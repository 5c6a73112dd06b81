/*
 * Plain data holder for two doubles, lat and lot, each with a getter and setter and no range
 * check.
 */
package com.quarotro.customer.bean;

/**
 * The phone's last known position.
 */
public class LatLotBean {
    private double lat;
    private double lot;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLot() {
        return lot;
    }

    public void setLot(double lot) {
        this.lot = lot;
    }
}
