/*
 * Holds an order response: a code string and one data record combining payment figures, the order
 * header and a list of per-course order lines. accountBalance, needPayMoney and the header's
 * totals are double while hasPayedMoney is BigDecimal, so arithmetic that mixes them must convert
 * first. Every class has a public no-argument constructor and an accessor and a setter per field;
 * nothing checks, rounds or derives values, so each figure reads exactly as it was set. A caller
 * reaches the lines through getData, then getOrderDetailList, and either step returns null if its
 * setter was never called.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailsBean {

    /**
     * Text, so compare it with equals, since == tests identity.
     */
    private String code;
    /**
     * Null until setData is called, so callers need a null check before reading payment figures or
     * the order.
     */
    private DataBean data;

    public OrderDetailsBean() {
        // Keeps a reference to AntilazyLoad for hot-patch class loading; never runs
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored separately from orderDetailList, so nothing here keeps it equal to that list's
         * size; a bean can report 3 here while the list holds 2 entries or is null.
         */
        private int orderDetailSize;
        /**
         * A double cannot hold most decimal fractions exactly, so 0.1 is stored as the nearest
         * binary value and comparing amounts like accountBalance and needPayMoney with == can give
         * unexpected results; compare within a tolerance or convert with BigDecimal.valueOf first.
         */
        private double accountBalance;
        private double needPayMoney;
        /**
         * The only BigDecimal amount in this record; to combine it with a double such as
         * needPayMoney, convert with BigDecimal.valueOf, since BigDecimal.valueOf(0.1) gives 0.1
         * while new BigDecimal(0.1) carries the full binary expansion.
         */
        private BigDecimal hasPayedMoney;
        private OrderBean order;
        /**
         * The four payment-method fields are plain strings; nothing here restricts their values or
         * relates them to one another, so callers decide what each one means by reading it.
         */
        private String accountPay;
        private String thirdPay;
        private String onlinePay;
        private String bankPostPay;
        /**
         * Null until setOrderDetailList runs; an empty list and a missing list are distinct
         * states.
         */
        private List<OrderDetailListBean> orderDetailList;

        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public int getOrderDetailSize() {
            return orderDetailSize;
        }

        public void setOrderDetailSize(int orderDetailSize) {
            this.orderDetailSize = orderDetailSize;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public double getNeedPayMoney() {
            return needPayMoney;
        }

        public void setNeedPayMoney(double needPayMoney) {
            this.needPayMoney = needPayMoney;
        }

        public BigDecimal getHasPayedMoney() {
            return hasPayedMoney;
        }

        public void setHasPayedMoney(BigDecimal hasPayedMoney) {
            this.hasPayedMoney = hasPayedMoney;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public String getAccountPay() {
            return accountPay;
        }

        public void setAccountPay(String accountPay) {
            this.accountPay = accountPay;
        }

        public String getThirdPay() {
            return thirdPay;
        }

        public void setThirdPay(String thirdPay) {
            this.thirdPay = thirdPay;
        }

        public String getOnlinePay() {
            return onlinePay;
        }

        public void setOnlinePay(String onlinePay) {
            this.onlinePay = onlinePay;
        }

        public String getBankPostPay() {
            return bankPostPay;
        }

        public void setBankPostPay(String bankPostPay) {
            this.bankPostPay = bankPostPay;
        }

        /**
         * Returns the stored list itself, so adding or removing lines through it changes this
         * bean.
         */
        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * Order header: it holds identity, status, totals and user fields as set, with no method
         * deriving one value from another.
         */
        public static class OrderBean {

            private String id;
            private String userid;
            private String ordno;
            private String ordtempno;
            private String ordstatus;
            /**
             * ordmoneysum and ordoffers are independent doubles that nothing here combines; a net
             * amount such as 100.0 minus 20.0 giving 80.0 is worked out by callers.
             */
            private double ordmoneysum;
            private double ordoffers;
            private String fgttype;
            private String creator;
            /**
             * Times are raw strings stored as passed, with no parsing or format check.
             */
            private String createtime;
            private String lastedittime;
            private String delflag;
            private String platformsiteid;
            private String username;
            private String realname;
            private String organization;
            /**
             * applyInvoiceStatus and client_flg keep whatever number is set and read 0 when never
             * set, which cannot be told apart from an explicit 0.
             */
            private int applyInvoiceStatus;
            private int client_flg;
            private String hrid;
            /**
             * Stored as one string; this class does not split it into separate names.
             */
            private String coursenames;

            /**
             * Boolean.FALSE unboxes to false every time, so the print is never reached and only
             * the reference to AntilazyLoad remains.
             */
            public OrderBean() {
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

            public String getOrdno() {
                return ordno;
            }

            public void setOrdno(String ordno) {
                this.ordno = ordno;
            }

            public String getOrdtempno() {
                return ordtempno;
            }

            public void setOrdtempno(String ordtempno) {
                this.ordtempno = ordtempno;
            }

            public String getOrdstatus() {
                return ordstatus;
            }

            public void setOrdstatus(String ordstatus) {
                this.ordstatus = ordstatus;
            }

            public double getOrdmoneysum() {
                return ordmoneysum;
            }

            public void setOrdmoneysum(double ordmoneysum) {
                this.ordmoneysum = ordmoneysum;
            }

            public double getOrdoffers() {
                return ordoffers;
            }

            public void setOrdoffers(double ordoffers) {
                this.ordoffers = ordoffers;
            }

            public String getFgttype() {
                return fgttype;
            }

            public void setFgttype(String fgttype) {
                this.fgttype = fgttype;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getLastedittime() {
                return lastedittime;
            }

            public void setLastedittime(String lastedittime) {
                this.lastedittime = lastedittime;
            }

            public String getDelflag() {
                return delflag;
            }

            public void setDelflag(String delflag) {
                this.delflag = delflag;
            }

            public String getPlatformsiteid() {
                return platformsiteid;
            }

            public void setPlatformsiteid(String platformsiteid) {
                this.platformsiteid = platformsiteid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getOrganization() {
                return organization;
            }

            public void setOrganization(String organization) {
                this.organization = organization;
            }

            public int getApplyInvoiceStatus() {
                return applyInvoiceStatus;
            }

            public void setApplyInvoiceStatus(int applyInvoiceStatus) {
                this.applyInvoiceStatus = applyInvoiceStatus;
            }

            public int getClient_flg() {
                return client_flg;
            }

            public void setClient_flg(int client_flg) {
                this.client_flg = client_flg;
            }

            public String getHrid() {
                return hrid;
            }

            public void setHrid(String hrid) {
                this.hrid = hrid;
            }

            public String getCoursenames() {
                return coursenames;
            }

            public void setCoursenames(String coursenames) {
                this.coursenames = coursenames;
            }
        }

        /**
         * One order line; its fields are independent of the header's, so nothing here keeps
         * orderid or orderno in step with OrderBean's id or ordno.
         */
        public static class OrderDetailListBean {

            private String id;
            private String userid;
            private String orderid;
            private String orderno;
            private String courseid;
            /**
             * price and savedmoney are separate doubles; no net price is derived from them here.
             */
            private double price;
            private double savedmoney;
            private String delflag;
            /**
             * cno and courseno are two separate strings, each set independently.
             */
            private String cno;
            private String courseno;
            private String studystatus;
            private String coursename;
            /**
             * An int here while the course and exam beans keep creditnum as BigDecimal; copying a
             * value like 1.5 from there with intValue yields 1.
             */
            private int creditnum;
            private String createtime;
            private String siteid;
            /**
             * dropstatus, buyflag and delflag are stored as plain strings with no check on their
             * values.
             */
            private String dropstatus;
            private String lastedittime;
            private String buyflag;
            /**
             * Reads 0 when never set; the class never changes it on its own, so it only moves when
             * setVersion is called.
             */
            private int version;

            /**
             * Same never-taken branch as the other constructors, keeping only the reference to
             * AntilazyLoad.
             */
            public OrderDetailListBean() {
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

            public double getSavedmoney() {
                return savedmoney;
            }

            public void setSavedmoney(double savedmoney) {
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

            public int getCreditnum() {
                return creditnum;
            }

            public void setCreditnum(int creditnum) {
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

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
