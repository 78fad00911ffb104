/*
 * Read-only holder shared by two replies. A field a given reply does not carry keeps its Java
 * default: null for strings and lists, false for result. creditList belongs to the credit page,
 * while result and message belong to a declaration.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * Answer of course/courseCredit (a page of the user's credit rows) and of course/applyCredit
 * (result and message of a declaration).
 */
public class DeclareBean {

    /**
     * Status code of the reply, kept as a string.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CreditListBean> creditList;
        /**
         * A primitive, so a reply without result reads as false and cannot be told apart from a
         * failed declaration.
         */
        private boolean result;
        /**
         * Text that goes with result, for a declaration reply.
         */
        private String message;

        public List<CreditListBean> getCreditList() {
            return creditList;
        }

        public boolean getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        /**
         * One course credit of the user. creditstatus: 01 未申报, 02 申报成功, 09 申报失败;
         * reportyear: the years it may be declared for, joined by ",".
         */
        public static class CreditListBean {
            private String id;
            private String userid;
            private String courseid;
            private String coursename;
            private String coursemode;
            /**
             * Kept as a string, so it has to be parsed before any arithmetic.
             */
            private String credit;
            /**
             * Compared as a string code, so "01" and "1" are different values.
             */
            private String creditstatus;
            /**
             * A single year, kept separate from reportyear, which may list several.
             */
            private String year;
            /**
             * Splitting on "," gives one entry per year the credit may be declared for.
             */
            private String reportyear;
            private String realname;
            private String cardno;
            private String orgname;
            /**
             * starttime and endtime are plain strings with no parsing here.
             */
            private String starttime;
            private String endtime;
            private String typeid;
            private String grade;

            public String getId() {
                return id;
            }

            public String getUserid() {
                return userid;
            }

            public String getCourseid() {
                return courseid;
            }

            public String getCoursename() {
                return coursename;
            }

            public String getCoursemode() {
                return coursemode;
            }

            public String getCredit() {
                return credit;
            }

            public String getCreditstatus() {
                return creditstatus;
            }

            public String getYear() {
                return year;
            }

            public String getReportyear() {
                return reportyear;
            }

            public String getRealname() {
                return realname;
            }

            public String getCardno() {
                return cardno;
            }

            public String getOrgname() {
                return orgname;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getGrade() {
                return grade;
            }
        }
    }
}
