/*
 * Holds a response made of a code string and a flat list of per-course records, each holding
 * course details together with studystatus and examstatus strings. Unlike the course response,
 * data is a List directly rather than a chain of nested objects, so callers iterate getData() with
 * no intermediate result layer. Each class has a public no-argument constructor and an accessor
 * and a setter per field, and setters store values unchanged with no checks.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.math.BigDecimal;
import java.util.List;

public class MyExaminationBean {

    private String code;
    /**
     * Null until setData runs; getData returns this same list object, so changes through either
     * reference are shared, and an empty list differs from a missing one.
     */
    private List<DataBean> data;

    public MyExaminationBean() {
        // Keeps a reference to AntilazyLoad for hot-patch class loading; never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    /**
     * Text, so comparisons need equals; == on String tests identity and can fail even for equal
     * contents.
     */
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
     * One record per list entry; fields are independent and no method derives one from another.
     */
    public static class DataBean {

        private String id;
        /**
         * finishtime and starttime are raw strings stored as passed; nothing here parses them or
         * relates one to the other.
         */
        private String finishtime;
        private String starttime;
        private String cno;
        private String cname;
        private String studystatus;
        /**
         * Stored as an int, so any value passed in, not only 0 or 1, is kept as given.
         */
        private int client_flg;
        private int cperiod;
        /**
         * A String, unlike the boolean flags in this class, so tests on it compare text and must
         * allow for null.
         */
        private String canTry;
        private int studycwcount;
        private int coursewarecount;
        private String courseTypeName;
        private String cimage;
        /**
         * creditnum is BigDecimal here but the order detail lines keep creditnum as int, so moving
         * a value between them needs a conversion such as BigDecimal.valueOf or intValue, and
         * intValue drops any fraction, turning 1.5 into 1.
         */
        private BigDecimal creditnum;
        private String userid;
        /**
         * Set separately from studystatus; nothing in this class keeps the two strings consistent
         * with each other.
         */
        private String examstatus;
        /**
         * Primitive int fields like this read 0 when never set, so an unset value and a real 0
         * look the same.
         */
        private int degree;
        private int comments;
        private String creditYear;
        /**
         * Primitive boolean fields like this read false when never set, so absence and an explicit
         * false cannot be told apart.
         */
        private boolean isIncludePackage;
        private boolean isCommen;
        private String teachername;
        private boolean commenEnable;
        /**
         * For ccost and saleprice use compareTo to compare amounts: BigDecimal.equals also checks
         * scale, so 10.0 and 10.00 are unequal under it.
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
         * Boxed Integer elements; a null element throws NullPointerException when unboxed to int.
         */
        private List<Integer> cdesc;

        /**
         * Boolean.FALSE is an object, not a constant expression, so this branch stays in the class
         * yet its print is never reached.
         */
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

        public String getFinishtime() {
            return finishtime;
        }

        public void setFinishtime(String finishtime) {
            this.finishtime = finishtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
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

        public String getExamstatus() {
            return examstatus;
        }

        public void setExamstatus(String examstatus) {
            this.examstatus = examstatus;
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
         * The accessor prefixes a second "is" to a field already named with "is", giving
         * isIsIncludePackage for the field isIncludePackage; isIsCommen, isIsExamOnline and
         * isIsApplyTrain follow the same pattern.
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
         * Returns the stored list, not a copy, so edits through it change this record.
         */
        public List<Integer> getCdesc() {
            return cdesc;
        }

        public void setCdesc(List<Integer> cdesc) {
            this.cdesc = cdesc;
        }
    }
}
