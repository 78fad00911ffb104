package com.renvarix.edu.mobile.bean;

/**
 * 分页: 第 page 页 (从 0 起), 每页 rows 条; toString 写进请求的 body.
 */
public class Pager {
    private int page;
    private int rows = 10;

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "{page=" + page + ", rows=" + rows + '}';
    }
}
