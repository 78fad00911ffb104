/*
 * Holds a course list response as plain data: a code string plus a list of nested DataBean
 * records, each with thirty-two fields. Values go in through the constructors or setters and come
 * out through the getters and toString; nothing is computed or checked along the way. The outer
 * toString prints code and then hands the list to its own toString, which reaches each record's
 * toString. Amounts and several counts use BigDecimal, flags use boolean, and most codes and
 * identifiers stay String, so callers parse or compare them themselves. Both constructors end with
 * a branch that never runs.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.math.BigDecimal;
import java.util.List;

/**
 * 课程种类实体bean
 */

public class CurriculumListBean {
    /**
     * code : 200
     * data : [{"id":"402880d24b809f39014b80c964b00197","cno":"KC0000135","cname":"kc","client_flg":0,"canTry":"right","courseTypeName":"公需课","cimage":"/v1/api/image/course/KC0000135","creditnum":23,"degree":6,"comments":2,"creditYear":"2018","isShow":"1","pkgFlag":"","isIncludePackage":false,"courseStatus":"1","ccost":0.01,"coursetype":"1","baseCourseType":"2","baseCourseTypeName":"专业课","parameters":3000,"teacherid":"402880d24b809f39014b80c886ff0195","cperiod":2,"isCommen":false,"commenEnable":false,"isExamOnline":true,"isApplyTrain":true,"eduType":"None","excludeCw":false,"noWaterMark":true,"classify":"2","saleprice":0.01}]
     */


    private String code;
    /**
     * Stays null until passed to the constructor or setData. Looping over it while it is null
     * throws NullPointerException; an empty list simply yields no courses.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean
     * and in its toString.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later changes to that list are visible here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Takes data first and code second, the reverse of the field order. Both are stored as given
     * with no null check, so new CurriculumListBean(null, null) gives a bean whose getters both
     * return null.
     */
    public CurriculumListBean(List<DataBean> data, String code) {
        this.data = data;
        this.code = code;
        // Boolean.FALSE unboxes to false, so the println never executes. The block only leaves a
        // reference to AntilazyLoad.str in this constructor's code.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes and null prints as the text null. For
        // example, code "200" with a null list gives CurriculumListBean{code='200', data=null}. A
        // non-null list prints through its own toString, which for the standard collections calls
        // DataBean.toString on each element.
        return "CurriculumListBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One course record with no no-argument constructor, so every instance created with new goes
     * through the thirty-two-argument constructor below. After that, any field can be replaced
     * through its setter.
     */
    public static class DataBean {
        /**
         * id : 402880d24b809f39014b80c964b00197
         * cno : KC0000135
         * cname : kc
         * client_flg : 0
         * canTry : right
         * courseTypeName : 公需课
         * cimage : /v1/api/image/course/KC0000135
         * creditnum : 23
         * degree : 6
         * comments : 2
         * creditYear : 2018
         * isShow : 1
         * pkgFlag :
         * isIncludePackage : false
         * courseStatus : 1
         * ccost : 0.01
         * coursetype : 1
         * baseCourseType : 2
         * baseCourseTypeName : 专业课
         * parameters : 3000
         * teacherid : 402880d24b809f39014b80c886ff0195
         * cperiod : 2
         * isCommen : false
         * commenEnable : false
         * isExamOnline : true
         * isApplyTrain : true
         * eduType : None
         * excludeCw : false
         * noWaterMark : true
         * classify : 2
         * saleprice : 0.01
         */


        private String id;//课程id
        private String cno;//课程编号
        private String cname;//课程名称
        /**
         * BigDecimal rather than int, so compare it with compareTo. Its equals method also checks
         * scale, so 0 and 0.0 are not equal under equals but compare as 0 under compareTo.
         */
        private BigDecimal client_flg;
        private String canTry;
        private String courseTypeName;//课程类型
        private String cimage;
        private BigDecimal creditnum;
        private BigDecimal degree;
        /**
         * A primitive int, so an unset value reads as 0 rather than null, unlike the BigDecimal
         * fields beside it, which start null.
         */
        private int comments;//评论数
        /**
         * The year is kept as text, as in the sample "2018". String ordering matches numeric
         * ordering only while every value has the same number of digits.
         */
        private String creditYear;
        /**
         * Kept as a String such as the sample's "1", so checks must compare text; no conversion to
         * boolean happens in this class.
         */
        private String isShow;//是否显示
        private String pkgFlag;
        /**
         * Defaults to false when never set. Its accessor is isIsIncludePackage, formed from the is
         * prefix plus the whole field name.
         */
        private boolean isIncludePackage;
        private String courseStatus;//课程状态
        /**
         * The one field that the sample payload in the class comment lacks. It still takes its
         * place in the constructor and in toString, right after courseStatus.
         */
        private String teachername;//老师名称
        /**
         * ccost and saleprice hold amounts such as the sample's 0.01 as BigDecimal. Adding them
         * with add keeps the result exact, so 0.01 plus 0.01 gives 0.02, where double arithmetic
         * can drift.
         */
        private BigDecimal ccost;
        private String coursetype;
        private String baseCourseType;
        private String baseCourseTypeName;
        private BigDecimal parameters;
        private String teacherid;
        private BigDecimal cperiod;
        /**
         * Like every boolean flag here, it starts false, and the primitive type cannot record that
         * a value was never supplied.
         */
        private boolean isCommen;
        private boolean commenEnable;
        private boolean isExamOnline;
        private boolean isApplyTrain;
        private String eduType;
        private boolean excludeCw;
        private boolean noWaterMark;
        private String classify;
        private BigDecimal saleprice;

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

        public BigDecimal getClient_flg() {
            return client_flg;
        }

        public void setClient_flg(BigDecimal client_flg) {
            this.client_flg = client_flg;
        }

        public String getCanTry() {
            return canTry;
        }

        public void setCanTry(String canTry) {
            this.canTry = canTry;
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

        public BigDecimal getDegree() {
            return degree;
        }

        public void setDegree(BigDecimal degree) {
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

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getPkgFlag() {
            return pkgFlag;
        }

        public void setPkgFlag(String pkgFlag) {
            this.pkgFlag = pkgFlag;
        }

        /**
         * Under JavaBeans naming, this getter and setIsIncludePackage describe a property named
         * isIncludePackage, not includePackage. The same holds for isIsCommen, isIsExamOnline and
         * isIsApplyTrain.
         */
        public boolean isIsIncludePackage() {
            return isIncludePackage;
        }

        public void setIsIncludePackage(boolean isIncludePackage) {
            this.isIncludePackage = isIncludePackage;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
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

        public BigDecimal getParameters() {
            return parameters;
        }

        public void setParameters(BigDecimal parameters) {
            this.parameters = parameters;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public BigDecimal getCperiod() {
            return cperiod;
        }

        public void setCperiod(BigDecimal cperiod) {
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

        @Override
        public String toString() {
            // Lists all thirty-two fields in declaration order, single-quoting String values. A
            // null String prints as 'null' inside quotes, which looks like the text null, while a
            // null BigDecimal prints as bare null.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", cno='" + cno + '\'' +
                    ", cname='" + cname + '\'' +
                    ", client_flg=" + client_flg +
                    ", canTry='" + canTry + '\'' +
                    ", courseTypeName='" + courseTypeName + '\'' +
                    ", cimage='" + cimage + '\'' +
                    ", creditnum=" + creditnum +
                    ", degree=" + degree +
                    ", comments=" + comments +
                    ", creditYear='" + creditYear + '\'' +
                    ", isShow='" + isShow + '\'' +
                    ", pkgFlag='" + pkgFlag + '\'' +
                    ", isIncludePackage=" + isIncludePackage +
                    ", courseStatus='" + courseStatus + '\'' +
                    ", teachername='" + teachername + '\'' +
                    ", ccost=" + ccost +
                    ", coursetype='" + coursetype + '\'' +
                    ", baseCourseType='" + baseCourseType + '\'' +
                    ", baseCourseTypeName='" + baseCourseTypeName + '\'' +
                    ", parameters=" + parameters +
                    ", teacherid='" + teacherid + '\'' +
                    ", cperiod=" + cperiod +
                    ", isCommen=" + isCommen +
                    ", commenEnable=" + commenEnable +
                    ", isExamOnline=" + isExamOnline +
                    ", isApplyTrain=" + isApplyTrain +
                    ", eduType='" + eduType + '\'' +
                    ", excludeCw=" + excludeCw +
                    ", noWaterMark=" + noWaterMark +
                    ", classify='" + classify + '\'' +
                    ", saleprice=" + saleprice +
                    '}';
        }

        /**
         * Assigns each argument to the field of the same name in declaration order, with no
         * checks. Many neighbouring parameters share a type, such as id, cno and cname, or
         * coursetype, baseCourseType and baseCourseTypeName. Swapping two of them still compiles
         * and only shows up as wrong values at run time.
         */
        public DataBean(String id, String cno, String cname, BigDecimal client_flg, String canTry, String courseTypeName, String cimage, BigDecimal creditnum, BigDecimal degree, int comments, String creditYear, String isShow, String pkgFlag, boolean isIncludePackage, String courseStatus, String teachername, BigDecimal ccost, String coursetype, String baseCourseType, String baseCourseTypeName, BigDecimal parameters, String teacherid, BigDecimal cperiod, boolean isCommen, boolean commenEnable, boolean isExamOnline, boolean isApplyTrain, String eduType, boolean excludeCw, boolean noWaterMark, String classify, BigDecimal saleprice) {
            this.id = id;
            this.cno = cno;
            this.cname = cname;
            this.client_flg = client_flg;
            this.canTry = canTry;
            this.courseTypeName = courseTypeName;
            this.cimage = cimage;
            this.creditnum = creditnum;
            this.degree = degree;
            this.comments = comments;
            this.creditYear = creditYear;
            this.isShow = isShow;
            this.pkgFlag = pkgFlag;
            this.isIncludePackage = isIncludePackage;
            this.courseStatus = courseStatus;
            this.teachername = teachername;
            this.ccost = ccost;
            this.coursetype = coursetype;
            this.baseCourseType = baseCourseType;
            this.baseCourseTypeName = baseCourseTypeName;
            this.parameters = parameters;
            this.teacherid = teacherid;
            this.cperiod = cperiod;
            this.isCommen = isCommen;
            this.commenEnable = commenEnable;
            this.isExamOnline = isExamOnline;
            this.isApplyTrain = isApplyTrain;
            this.eduType = eduType;
            this.excludeCw = excludeCw;
            this.noWaterMark = noWaterMark;
            this.classify = classify;
            this.saleprice = saleprice;
            // The same branch as in the outer constructor: it never runs and only keeps the
            // AntilazyLoad.str reference.
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }
}
