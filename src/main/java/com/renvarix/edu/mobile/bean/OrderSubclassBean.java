/*
 * Holds a parsed order-list reply: a code string plus a list of orders, each order carrying its
 * number, status, totals and a list of course line items. All three levels are plain mutable
 * holders with no-argument constructors and one getter/setter pair per field, so a JSON binder
 * such as Gson can create them and fill fields by name. Nothing here checks or computes anything.
 * Every field starts null, or 0.0 for price, until it is set.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top level of the reply. The getters hand back the stored list references, so any change a caller
 * makes to a returned list shows in this object.
 */
public class OrderSubclassBean {

    private String code;
    /**
     * Stays null when the reply had no data, so callers that loop over it must check for null
     * first.
     */
    private List<DataBean> data;

    public OrderSubclassBean() {
        // Boolean.FALSE unboxes to false, so the print never runs. The branch only makes the
        // constructor name AntilazyLoad.str from the fastdex runtime, and it changes no field and
        // prints nothing.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order, with its line items held in detail.
     */
    public static class DataBean {

        private String id;
        private String ordno;
        private String ordstatus;
        /**
         * Exact decimal amount. Compare it with compareTo rather than equals, because
         * BigDecimal.equals also counts scale: 2.0 and 2.00 are unequal under equals but compareTo
         * returns 0.
         */
        private BigDecimal ordSum;
        /**
         * Kept apart from detail, and nothing ties it to detail.size(). For example, detailSize 3
         * is accepted while detail holds 2 entries.
         */
        private BigDecimal detailSize;
        private List<DetailBean> detail;

        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public BigDecimal getDetailSize() {
            return detailSize;
        }

        public void setDetailSize(BigDecimal detailSize) {
            this.detailSize = detailSize;
        }

        public String getOrdno() {
            return ordno;
        }

        public void setOrdno(String ordno) {
            this.ordno = ordno;
        }

        public String getOrdstatus() {
            return ordstatus;
        }

        public void setOrdstatus(String ordstatus) {
            this.ordstatus = ordstatus;
        }

        public BigDecimal getOrdSum() {
            return ordSum;
        }

        public void setOrdSum(BigDecimal ordSum) {
            this.ordSum = ordSum;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * One course line inside an order. It repeats its order's id and number in orderid and
         * orderno.
         */
        public static class DetailBean {

            private String id;
            private String userid;
            private String orderid;
            private String orderno;
            private String courseid;
            /**
             * A primitive double, so an absent price reads as 0.0 rather than null and cannot
             * signal a missing value. To combine it with the BigDecimal fields, convert it through
             * BigDecimal.valueOf(price).
             */
            private double price;
            private BigDecimal savedmoney;
            /**
             * Flags such as delflag and buyflag are kept as text, and nothing here maps them to
             * booleans.
             */
            private String delflag;
            private String cno;
            private String courseno;
            private String studystatus;
            private String coursename;
            private BigDecimal creditnum;
            /**
             * Times are kept as received strings and never parsed here, so ordering them needs
             * parsing first.
             */
            private String createtime;
            private String siteid;
            private String dropstatus;
            private String lastedittime;
            private String buyflag;
            private BigDecimal version;

            public DetailBean() {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getCourseid() {
                return courseid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public BigDecimal getSavedmoney() {
                return savedmoney;
            }

            public void setSavedmoney(BigDecimal savedmoney) {
                this.savedmoney = savedmoney;
            }

            public String getDelflag() {
                return delflag;
            }

            public void setDelflag(String delflag) {
                this.delflag = delflag;
            }

            public String getCno() {
                return cno;
            }

            public void setCno(String cno) {
                this.cno = cno;
            }

            public String getCourseno() {
                return courseno;
            }

            public void setCourseno(String courseno) {
                this.courseno = courseno;
            }

            public String getStudystatus() {
                return studystatus;
            }

            public void setStudystatus(String studystatus) {
                this.studystatus = studystatus;
            }

            public String getCoursename() {
                return coursename;
            }

            public void setCoursename(String coursename) {
                this.coursename = coursename;
            }

            public BigDecimal getCreditnum() {
                return creditnum;
            }

            public void setCreditnum(BigDecimal creditnum) {
                this.creditnum = creditnum;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getSiteid() {
                return siteid;
            }

            public void setSiteid(String siteid) {
                this.siteid = siteid;
            }

            public String getDropstatus() {
                return dropstatus;
            }

            public void setDropstatus(String dropstatus) {
                this.dropstatus = dropstatus;
            }

            public String getLastedittime() {
                return lastedittime;
            }

            public void setLastedittime(String lastedittime) {
                this.lastedittime = lastedittime;
            }

            public String getBuyflag() {
                return buyflag;
            }

            public void setBuyflag(String buyflag) {
                this.buyflag = buyflag;
            }

            public BigDecimal getVersion() {
                return version;
            }

            public void setVersion(BigDecimal version) {
                this.version = version;
            }
        }
    }
}
