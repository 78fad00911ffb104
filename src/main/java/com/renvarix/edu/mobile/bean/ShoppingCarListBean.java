/*
 * Cart list response: a code and a list of rows, one per course, with ids, two prices, image,
 * names and a credit number.
 */
package com.renvarix.edu.mobile.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车列表: 每行一门课程.
 */
public class ShoppingCarListBean {
    private String code;
    /**
     * Here data is a JSON array at top level, unlike the single data object of the other
     * responses.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The row has its own id besides courseid.
         */
        private String id;
        private String courseid;
        /**
         * Prices are doubles while creditnum is a BigDecimal, so a missing price reads 0.0 and a
         * missing creditnum reads null.
         */
        private double price;
        private double cprice;
        private String cimage;
        private String coursename;
        private String cnoName;
        private BigDecimal creditnum;

        public String getId() {
            return id;
        }

        public String getCourseid() {
            return courseid;
        }

        public double getPrice() {
            return price;
        }

        public double getCprice() {
            return cprice;
        }

        public String getCimage() {
            return cimage;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getCnoName() {
            return cnoName;
        }

        public BigDecimal getCreditnum() {
            return creditnum;
        }
    }
}
