/*
 * Holds the details of one park as a flat set of Strings: name, address, counts, prices, time
 * bounds, ids and the values lot and lat. Every field, including ids, amounts and prices, is text,
 * so any arithmetic or comparison needs parsing by the caller, and each value is null until its
 * setter runs. There is no logic besides getters, setters and toString, and ParkListResponseBean
 * holds these objects in its parkList.
 */
package com.quarotro.customer.bean;

public class ParkDetail {
    private String daytime_start;
    private String address;
    /**
     * Kept as text, unlike the long or int price fields of ParkAreaDetail and
     * ManageAreaPriceListBean, so reading it as a number needs e.g. Long.parseLong, which throws
     * NumberFormatException on null or on a decimal value such as "2.5".
     */
    private String daytime_starting_price;
    private String area_id;
    private String park_name;
    /**
     * park_amount and leisure_amount are separate Strings with no check between them; a caller
     * that wants their difference must parse both, e.g. "100" and "30" give 70.
     */
    private String park_amount;
    /**
     * lot and lat are stored as the raw text the setter got, with no range or format check.
     */
    private String lot;
    private String daytime_end;
    private String daytime_price;
    private String leisure_amount;
    private String night_starting_price;
    private String night_price;
    private String free_park_time;
    private String night_end;
    private String night_start;
    /**
     * A String id, unlike the long ids in the other beans here, so equality tests need equals
     * instead of ==.
     */
    private String id;
    private String lat;
    /**
     * Plain text as well, with no mapping to any type constant in this class.
     */
    private String park_type;

    public String getDaytime_start() {
        return daytime_start;
    }

    public void setDaytime_start(String daytime_start) {
        this.daytime_start = daytime_start;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDaytime_starting_price() {
        return daytime_starting_price;
    }

    public void setDaytime_starting_price(String daytime_starting_price) {
        this.daytime_starting_price = daytime_starting_price;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public String getPark_amount() {
        return park_amount;
    }

    public void setPark_amount(String park_amount) {
        this.park_amount = park_amount;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getDaytime_end() {
        return daytime_end;
    }

    public void setDaytime_end(String daytime_end) {
        this.daytime_end = daytime_end;
    }

    public String getDaytime_price() {
        return daytime_price;
    }

    public void setDaytime_price(String daytime_price) {
        this.daytime_price = daytime_price;
    }

    public String getLeisure_amount() {
        return leisure_amount;
    }

    public void setLeisure_amount(String leisure_amount) {
        this.leisure_amount = leisure_amount;
    }

    public String getNight_starting_price() {
        return night_starting_price;
    }

    public void setNight_starting_price(String night_starting_price) {
        this.night_starting_price = night_starting_price;
    }

    public String getNight_price() {
        return night_price;
    }

    public void setNight_price(String night_price) {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPark_type() {
        return park_type;
    }

    public void setPark_type(String park_type) {
        this.park_type = park_type;
    }

    /**
     * Wraps every value in quotes, including the numeric-looking ones, so an unset field prints as
     * 'null', e.g. id='null'.
     */
    @Override
    public String toString() {
        return "ParkDetail{" +
                "daytime_start='" + daytime_start + '\'' +
                ", address='" + address + '\'' +
                ", daytime_starting_price='" + daytime_starting_price + '\'' +
                ", area_id='" + area_id + '\'' +
                ", park_name='" + park_name + '\'' +
                ", park_amount='" + park_amount + '\'' +
                ", lot='" + lot + '\'' +
                ", daytime_end='" + daytime_end + '\'' +
                ", daytime_price='" + daytime_price + '\'' +
                ", leisure_amount='" + leisure_amount + '\'' +
                ", night_starting_price='" + night_starting_price + '\'' +
                ", night_price='" + night_price + '\'' +
                ", free_park_time='" + free_park_time + '\'' +
                ", night_end='" + night_end + '\'' +
                ", night_start='" + night_start + '\'' +
                ", id='" + id + '\'' +
                ", lat='" + lat + '\'' +
                ", park_type='" + park_type + '\'' +
                '}';
    }
}
