/*
 * Plain data holder for a list of price entries, a float average and a list of CommentDetailBean
 * items. Each setter stores the list reference it gets and each getter returns that same
 * reference, so both lists stay null until set.
 */
package com.quarotro.customer.bean;

import java.util.List;

/**
 * A car park's price list per car type, its average star and its comments.
 */
public class ParkFeeDetailBean {
    private List<ManageAreaPriceListBean> manageAreaPriceList;
    private float avgStar;
    private List<CommentDetailBean> commentList;

    public List<ManageAreaPriceListBean> getManageAreaPriceList() {
        return manageAreaPriceList;
    }

    public void setManageAreaPriceList(List<ManageAreaPriceListBean> manageAreaPriceList) {
        this.manageAreaPriceList = manageAreaPriceList;
    }

    public float getAvgStar() {
        return avgStar;
    }

    public void setAvgStar(float avgStar) {
        this.avgStar = avgStar;
    }

    public List<CommentDetailBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentDetailBean> commentList) {
        this.commentList = commentList;
    }
}
