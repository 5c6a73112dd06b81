/*
 * Plain data holder with a getter and setter per field and no checks. The id is a long, the plate
 * a string, and default_type an int whose range nothing here enforces.
 */
package com.quarotro.customer.bean;

/**
 * A plate bound to the customer; default_type 1 marks the default plate.
 */
public class CarNumBean {
    private long id;
    private String plate_number;
    private int default_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public int getDefault_type() {
        return default_type;
    }

    public void setDefault_type(int default_type) {
        this.default_type = default_type;
    }
}
