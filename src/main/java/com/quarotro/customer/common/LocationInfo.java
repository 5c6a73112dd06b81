/*
 * One eagerly built instance holds the fix in public fields, so any code can write them directly.
 * The three getters only read the latitude, loclongtitude and address. Every field keeps its Java
 * default until it is written.
 */
package com.quarotro.customer.common;

/**
 * The last fix the location client reported, shared by the whole app.
 */
public class LocationInfo {
    private static LocationInfo instance = new LocationInfo();

    public String locTime;
    public int locType;
    public double locLatitude;
    public double loclongtitude;
    public String locAddr;
    public int locOperators;

    private LocationInfo() {
    }

    public static LocationInfo getInstance() {
        return instance;
    }

    public double getLocLatitude() {
        return locLatitude;
    }

    public double getLoclongtitude() {
        return loclongtitude;
    }

    public String getLocAddr() {
        return locAddr;
    }
}
