package com.quarotro.customer.bean;

import java.util.List;

/**
 * The distances to the listed car parks, index for index with the park list.
 */
public class ParkDurationBean {
    /**
     * Entry i belongs to park i of the park list, so order must be kept.
     */
    private List<DurationDistanceBean> result;

    public List<DurationDistanceBean> getResult() {
        return result;
    }

    public void setResult(List<DurationDistanceBean> result) {
        this.result = result;
    }
}
