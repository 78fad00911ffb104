/*
 * Holds a response made of a code string and a list of per-year records, each with a year and four
 * credit strings. Neither level computes anything; each only stores and returns what its setters
 * receive.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.util.List;

public class ArchivesBean {

    private String code;
    /**
     * setData keeps the caller's list and getData returns that same object, so a change made
     * through either reference is seen by the other.
     */
    private List<DataBean> data;

    public ArchivesBean() {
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

    public static class DataBean {

        private String year;
        /**
         * These four strings start as "0", so a record made by the no-arg constructor reads "0"
         * until a setter runs; passing null to a setter replaces the "0" with null.
         */
        private String hasCredit="0";
        private String zyCredit="0";
        private String gxCredit="0";
        private String xxCredit="0";

        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getHasCredit() {
            return hasCredit;
        }

        public void setHasCredit(String hasCredit) {
            this.hasCredit = hasCredit;
        }

        public String getZyCredit() {
            return zyCredit;
        }

        public void setZyCredit(String zyCredit) {
            this.zyCredit = zyCredit;
        }

        public String getGxCredit() {
            return gxCredit;
        }

        public void setGxCredit(String gxCredit) {
            this.gxCredit = gxCredit;
        }

        public String getXxCredit() {
            return xxCredit;
        }

        public void setXxCredit(String xxCredit) {
            this.xxCredit = xxCredit;
        }
    }
}
