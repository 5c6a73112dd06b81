/*
 * Holds one price row for an area and a car type: day and night time bounds as Strings, prices as
 * ints, ids as longs, and a display name in carTypeName. There is no logic beyond getters, setters
 * and toString, so nothing checks that a start comes before its end or that prices are
 * non-negative. ParkAreaDetail uses similar field names, but there the day prices are long and the
 * night prices are String, while all four prices here are int.
 */
package com.quarotro.customer.bean;

public class ManageAreaPriceListBean {
    /**
     * The four time bounds and free_park_time are kept as raw text with no parsing, so their
     * format is whatever the setter was given.
     */
    private String daytime_start;
    private long car_type_id;
    private long area_id;
    private long park_type_id;
    private String daytime_end;
    /**
     * The four prices are int, so values beyond Integer.MAX_VALUE cannot be held, and 0 is both
     * the default and a possible real price.
     */
    private int daytime_price;
    private int daytime_starting_price;
    private int night_price;
    private int night_starting_price;
    private String free_park_time;
    private String night_end;
    private String night_start;
    private long id;
    /**
     * The only camelCase field; its accessors are getCarTypeName and setCarTypeName, unlike the
     * snake_case accessors of the other fields.
     */
    private String carTypeName;

    public String getDaytime_start() {
        return daytime_start;
    }

    public void setDaytime_start(String daytime_start) {
        this.daytime_start = daytime_start;
    }

    public long getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(long car_type_id) {
        this.car_type_id = car_type_id;
    }

    public int getDaytime_starting_price() {
        return daytime_starting_price;
    }

    public void setDaytime_starting_price(int daytime_starting_price) {
        this.daytime_starting_price = daytime_starting_price;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public long getPark_type_id() {
        return park_type_id;
    }

    public void setPark_type_id(long park_type_id) {
        this.park_type_id = park_type_id;
    }

    public String getDaytime_end() {
        return daytime_end;
    }

    public void setDaytime_end(String daytime_end) {
        this.daytime_end = daytime_end;
    }

    public int getDaytime_price() {
        return daytime_price;
    }

    public void setDaytime_price(int daytime_price) {
        this.daytime_price = daytime_price;
    }

    public int getNight_starting_price() {
        return night_starting_price;
    }

    public void setNight_starting_price(int night_starting_price) {
        this.night_starting_price = night_starting_price;
    }

    public int getNight_price() {
        return night_price;
    }

    public void setNight_price(int night_price) {
        this.night_price = night_price;
    }

    public String getFree_park_time() {
        return free_park_time;
    }

    public void setFree_park_time(String free_park_time) {
        this.free_park_time = free_park_time;
    }

    public String getNight_end() {
        return night_end;
    }

    public void setNight_end(String night_end) {
        this.night_end = night_end;
    }

    public String getNight_start() {
        return night_start;
    }

    public void setNight_start(String night_start) {
        this.night_start = night_start;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    /**
     * Lists the fields in a different order from their declarations, with daytime_starting_price
     * right after car_type_id, and quotes only the String values.
     */
    @Override
    public String toString() {
        return "ManageAreaPriceListBean{" +
                "daytime_start='" + daytime_start + '\'' +
                ", car_type_id=" + car_type_id +
                ", daytime_starting_price=" + daytime_starting_price +
                ", area_id=" + area_id +
                ", park_type_id=" + park_type_id +
                ", daytime_end='" + daytime_end + '\'' +
                ", daytime_price=" + daytime_price +
                ", night_starting_price=" + night_starting_price +
                ", night_price=" + night_price +
                ", free_park_time='" + free_park_time + '\'' +
                ", night_end='" + night_end + '\'' +
                ", night_start='" + night_start + '\'' +
                ", id=" + id +
                ", carTypeName='" + carTypeName + '\'' +
                '}';
    }
}
