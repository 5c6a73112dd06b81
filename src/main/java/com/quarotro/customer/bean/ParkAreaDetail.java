/*
 * Holds price and time settings keyed by car_type_id, parkAreaId and parkId, together with a
 * status value. It is a plain data holder: callers set each field and read it back, and no method
 * checks or converts anything. The day prices are long while the night prices are String, so any
 * numeric work on night prices needs a parse first.
 */
package com.quarotro.customer.bean;

public class ParkAreaDetail {
    private long car_type_id;
    private String daytime_end;
    private long daytime_price;
    private String daytime_start;
    private long daytime_starting_price;
    private String free_park_time;
    private String night_end;
    /**
     * A String, unlike daytime_price, so a sum such as getDaytime_price() +
     * Long.parseLong(getNight_price()) needs the parse, which throws NumberFormatException on null
     * or non-numeric text.
     */
    private String night_price;
    private String night_start;
    private String night_starting_price;
    private long parkAreaId;
    /**
     * A bare long with no named constants here; 0 is both the default and a value a caller may
     * set, so the class cannot tell them apart.
     */
    private long status;
    private long parkId;

    /**
     * Declared last but placed first among the accessors; toString prints it at the end.
     */
    public long getParkId() {
        return parkId;
    }

    public void setParkId(long parkId) {
        this.parkId = parkId;
    }


    public long getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(long car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getDaytime_end() {
        return daytime_end;
    }

    public void setDaytime_end(String daytime_end) {
        this.daytime_end = daytime_end;
    }

    public long getDaytime_price() {
        return daytime_price;
    }

    public void setDaytime_price(long daytime_price) {
        this.daytime_price = daytime_price;
    }

    public String getDaytime_start() {
        return daytime_start;
    }

    public void setDaytime_start(String daytime_start) {
        this.daytime_start = daytime_start;
    }

    public long getDaytime_starting_price() {
        return daytime_starting_price;
    }

    public void setDaytime_starting_price(long daytime_starting_price) {
        this.daytime_starting_price = daytime_starting_price;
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

    public String getNight_price() {
        return night_price;
    }

    public void setNight_price(String night_price) {
        this.night_price = night_price;
    }

    public String getNight_start() {
        return night_start;
    }

    public void setNight_start(String night_start) {
        this.night_start = night_start;
    }

    public String getNight_starting_price() {
        return night_starting_price;
    }

    public void setNight_starting_price(String night_starting_price) {
        this.night_starting_price = night_starting_price;
    }

    public long getParkAreaId() {
        return parkAreaId;
    }

    public void setParkAreaId(long parkAreaId) {
        this.parkAreaId = parkAreaId;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    /**
     * Quotes the String fields, including night_price and night_starting_price, and prints the
     * long fields bare, e.g. daytime_price=0 and night_price='null' before any setter runs.
     */
    @Override
    public String toString() {
        return "ParkAreaDetail{" +
                "car_type_id=" + car_type_id +
                ", daytime_end='" + daytime_end + '\'' +
                ", daytime_price=" + daytime_price +
                ", daytime_start='" + daytime_start + '\'' +
                ", daytime_starting_price=" + daytime_starting_price +
                ", free_park_time='" + free_park_time + '\'' +
                ", night_end='" + night_end + '\'' +
                ", night_price='" + night_price + '\'' +
                ", night_start='" + night_start + '\'' +
                ", night_starting_price='" + night_starting_price + '\'' +
                ", parkAreaId=" + parkAreaId +
                ", status=" + status +
                ", parkId=" + parkId +
                '}';
    }
}
