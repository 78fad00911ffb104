/*
 * Holds a response made of a code string and a nested data record whose result carries a total
 * count and a list of per-course rows. Each nested class is static, so a DataBean, ResultBean or
 * RowsBean can be built on its own without an enclosing instance. Every class has a public
 * no-argument constructor plus an accessor and a setter per field, so an instance starts empty and
 * is filled field by field, and none of the setters check or convert their input. Callers reach
 * the rows through getData, then getResult, then getRows, and any of those steps returns null when
 * the matching setter was never called.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.math.BigDecimal;
import java.util.List;

public class MyCourseBean {

    /**
     * Stored as text, so a caller comparing it against an expected value must use equals, since ==
     * on String tests identity and can fail even for equal contents.
     */
    private String code;
    /**
     * Stays null until setData runs, so a chain like getData().getResult() needs a null check at
     * each level.
     */
    private DataBean data;

    public MyCourseBean() {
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

    /**
     * Middle layer of the tree: it holds only the result object and adds no fields of its own.
     */
    public static class DataBean {

        private ResultBean result;

        /**
         * Same never-taken branch as the outer constructor: Boolean.FALSE is a Boolean object
         * rather than a constant expression, so the branch remains in the class while the print
         * itself is never reached.
         */
        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * total is stored independently of rows, so nothing here keeps total equal to rows.size();
         * total can read 25 while rows holds 10 entries, and callers must not infer either value
         * from the other.
         */
        public static class ResultBean {

            /**
             * Primitive int, so it reads 0 both when set to 0 and when setTotal was never called;
             * the two cases cannot be told apart here.
             */
            private int total;
            /**
             * Null until setRows is called; an empty list and a missing list are distinct states
             * that callers must handle separately.
             */
            private List<RowsBean> rows;

            public ResultBean() {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through
             * the returned reference changes this bean's contents.
             */
            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * Keeps the caller's list object as given, so later changes the caller makes to that
             * list show up here too, and passing null clears the rows.
             */
            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One course entry: a flat record whose fields are independent, with no method
             * deriving one value from another.
             */
            public static class RowsBean {

                private String id;
                /**
                 * The raw string handed to setStarttime is kept; nothing here parses it or checks
                 * its format, so callers that need a date must parse it themselves.
                 */
                private String starttime;
                private String cno;
                private String cname;
                private String studystatus;
                /**
                 * An int rather than a boolean, so values other than 0 and 1 are stored unchanged.
                 */
                private int client_flg;
                private int cperiod;
                /**
                 * Unlike the boolean flags below, this one is a String, so a caller testing it
                 * must compare text and allow for null.
                 */
                private String canTry;
                private int studycwcount;
                private int coursewarecount;
                private String courseTypeName;
                private String cimage;
                /**
                 * BigDecimal keeps a decimal credit value exactly, so 1.5 stays 1.5; it is null
                 * when never set, so arithmetic on it needs a null check first.
                 */
                private BigDecimal creditnum;
                private String userid;
                private int degree;
                private int comments;
                private String creditYear;
                /**
                 * Primitive booleans such as this one read false when never set, so an absent
                 * value and an explicit false look the same.
                 */
                private boolean isIncludePackage;
                private boolean isCommen;
                private String teachername;
                private boolean commenEnable;
                /**
                 * ccost and saleprice are both BigDecimal; compare amounts with compareTo rather
                 * than equals, since equals also checks scale and treats 10.0 and 10.00 as
                 * different.
                 */
                private BigDecimal ccost;
                private String coursetype;
                private String baseCourseType;
                private String baseCourseTypeName;
                private boolean isExamOnline;
                private int parameters;
                private String teacherid;
                private boolean isApplyTrain;
                private String eduType;
                private boolean excludeCw;
                private boolean noWaterMark;
                private String classify;
                private BigDecimal saleprice;
                /**
                 * Each element is a boxed Integer, so a null element throws NullPointerException
                 * when unboxed to int.
                 */
                private List<Integer> cdesc;

                /**
                 * Same unreachable reference to AntilazyLoad that the enclosing classes use.
                 */
                public RowsBean() {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                public String getStarttime() {
                    return starttime;
                }

                public void setStarttime(String starttime) {
                    this.starttime = starttime;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCno() {
                    return cno;
                }

                public void setCno(String cno) {
                    this.cno = cno;
                }

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getStudystatus() {
                    return studystatus;
                }

                public void setStudystatus(String studystatus) {
                    this.studystatus = studystatus;
                }

                public int getClient_flg() {
                    return client_flg;
                }

                public void setClient_flg(int client_flg) {
                    this.client_flg = client_flg;
                }

                public String getCanTry() {
                    return canTry;
                }

                public void setCanTry(String canTry) {
                    this.canTry = canTry;
                }

                public int getStudycwcount() {
                    return studycwcount;
                }

                public void setStudycwcount(int studycwcount) {
                    this.studycwcount = studycwcount;
                }

                public int getCoursewarecount() {
                    return coursewarecount;
                }

                public void setCoursewarecount(int coursewarecount) {
                    this.coursewarecount = coursewarecount;
                }

                public String getCourseTypeName() {
                    return courseTypeName;
                }

                public void setCourseTypeName(String courseTypeName) {
                    this.courseTypeName = courseTypeName;
                }

                public String getCimage() {
                    return cimage;
                }

                public void setCimage(String cimage) {
                    this.cimage = cimage;
                }

                public BigDecimal getCreditnum() {
                    return creditnum;
                }

                public void setCreditnum(BigDecimal creditnum) {
                    this.creditnum = creditnum;
                }

                public String getUserid() {
                    return userid;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
                }

                public int getDegree() {
                    return degree;
                }

                public void setDegree(int degree) {
                    this.degree = degree;
                }

                public int getComments() {
                    return comments;
                }

                public void setComments(int comments) {
                    this.comments = comments;
                }

                public String getCreditYear() {
                    return creditYear;
                }

                public void setCreditYear(String creditYear) {
                    this.creditYear = creditYear;
                }

                /**
                 * The accessor adds a second "is" in front of a field that already begins with
                 * "is", giving isIsIncludePackage; the field behind it is isIncludePackage, and
                 * isIsCommen, isIsExamOnline and isIsApplyTrain follow the same pattern.
                 */
                public boolean isIsIncludePackage() {
                    return isIncludePackage;
                }

                public void setIsIncludePackage(boolean isIncludePackage) {
                    this.isIncludePackage = isIncludePackage;
                }

                public String getTeachername() {
                    return teachername;
                }

                public void setTeachername(String teachername) {
                    this.teachername = teachername;
                }

                public BigDecimal getCcost() {
                    return ccost;
                }

                public void setCcost(BigDecimal ccost) {
                    this.ccost = ccost;
                }

                public String getCoursetype() {
                    return coursetype;
                }

                public void setCoursetype(String coursetype) {
                    this.coursetype = coursetype;
                }

                public String getBaseCourseType() {
                    return baseCourseType;
                }

                public void setBaseCourseType(String baseCourseType) {
                    this.baseCourseType = baseCourseType;
                }

                public String getBaseCourseTypeName() {
                    return baseCourseTypeName;
                }

                public void setBaseCourseTypeName(String baseCourseTypeName) {
                    this.baseCourseTypeName = baseCourseTypeName;
                }

                public int getParameters() {
                    return parameters;
                }

                public void setParameters(int parameters) {
                    this.parameters = parameters;
                }

                public String getTeacherid() {
                    return teacherid;
                }

                public void setTeacherid(String teacherid) {
                    this.teacherid = teacherid;
                }

                public int getCperiod() {
                    return cperiod;
                }

                public void setCperiod(int cperiod) {
                    this.cperiod = cperiod;
                }

                public boolean isIsCommen() {
                    return isCommen;
                }

                public void setIsCommen(boolean isCommen) {
                    this.isCommen = isCommen;
                }

                public boolean isCommenEnable() {
                    return commenEnable;
                }

                public void setCommenEnable(boolean commenEnable) {
                    this.commenEnable = commenEnable;
                }

                public boolean isIsExamOnline() {
                    return isExamOnline;
                }

                public void setIsExamOnline(boolean isExamOnline) {
                    this.isExamOnline = isExamOnline;
                }

                public boolean isIsApplyTrain() {
                    return isApplyTrain;
                }

                public void setIsApplyTrain(boolean isApplyTrain) {
                    this.isApplyTrain = isApplyTrain;
                }

                public String getEduType() {
                    return eduType;
                }

                public void setEduType(String eduType) {
                    this.eduType = eduType;
                }

                public boolean isExcludeCw() {
                    return excludeCw;
                }

                public void setExcludeCw(boolean excludeCw) {
                    this.excludeCw = excludeCw;
                }

                public boolean isNoWaterMark() {
                    return noWaterMark;
                }

                public void setNoWaterMark(boolean noWaterMark) {
                    this.noWaterMark = noWaterMark;
                }

                public String getClassify() {
                    return classify;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public BigDecimal getSaleprice() {
                    return saleprice;
                }

                public void setSaleprice(BigDecimal saleprice) {
                    this.saleprice = saleprice;
                }

                /**
                 * Returns the stored list reference directly, so the caller and this bean share
                 * one list.
                 */
                public List<Integer> getCdesc() {
                    return cdesc;
                }

                public void setCdesc(List<Integer> cdesc) {
                    this.cdesc = cdesc;
                }
            }
        }
    }
}
