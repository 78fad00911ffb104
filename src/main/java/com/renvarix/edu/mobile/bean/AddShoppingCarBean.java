/*
 * Holds the add-to-cart reply: a code plus a data object whose flag string carries the outcome.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 加入购物车的返回结果: flag 为 "true" 表示已加入.
 */
public class AddShoppingCarBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
