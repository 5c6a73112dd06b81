/*
 * Wraps the distance in a nested Distance object whose only field is its text. Reading it goes
 * through getDistance().getText(), and getDistance returns null until it is set.
 */
package com.quarotro.customer.bean;

/**
 * The distance to one car park.
 */
public class DurationDistanceBean {
    private Distance distance;

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public static class Distance {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
