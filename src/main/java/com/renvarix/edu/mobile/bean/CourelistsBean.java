/*
 * Holds a code string and a list of records, each with fourteen fields: two BigDecimal and twelve
 * String. The outer class has only a two-argument constructor, so each instance starts with code
 * and data set to whatever is passed, null included. A record can be built empty and filled
 * through setters, or filled at once through its fourteen-argument constructor.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

import java.math.BigDecimal;
import java.util.List;

public class CourelistsBean {

    private String code;
    private List<DataBean> data;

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
     * The given list is stored as it is, and getData later returns that same object.
     */
    public CourelistsBean(String code, List<DataBean> data) {
        this.code = code;
        this.data = data;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public static class DataBean {
        /**
         * Leaves all fourteen fields null; Boolean.FALSE unboxes to false, so the println never
         * runs.
         */
        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        /**
         * Arguments are matched by position, and twelve are String, so two strings passed in
         * swapped order still compile and land in the wrong fields. The lowercase parameters
         * createtime, baseno and siteid fill createTime, baseNo and siteId. For example, the sixth
         * argument, a BigDecimal, becomes delflag, and the thirteenth becomes eduType.
         */
        public DataBean(String id, BigDecimal order, String name, String type, String desc, BigDecimal delflag, String createtime, String creatorid, String baseno, String parentid, String show, String level, String eduType, String siteid) {
            this.id = id;
            this.order = order;
            this.name = name;
            this.type = type;
            this.desc = desc;
            this.delflag = delflag;
            this.createTime = createtime;
            this.creatorid = creatorid;
            this.baseNo = baseno;
            this.parentid = parentid;
            this.show = show;
            this.level = level;
            this.eduType = eduType;
            this.siteId = siteid;
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        private String id;
        /**
         * order and delflag are BigDecimal, so equals also compares scale: 1.0 and 1.00 are not
         * equal under equals, while compareTo returns 0 for them.
         */
        private BigDecimal order;
        private String name;
        private String type;
        private String desc;
        private BigDecimal delflag;
        /**
         * createTime is kept as a plain String; nothing here parses it or checks its format.
         */
        private String createTime;
        private String creatorid;
        private String baseNo;
        private String parentid;
        private String show;
        private String level;
        private String eduType;
        private String siteId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public BigDecimal getOrder() {
            return order;
        }

        public void setOrder(BigDecimal order) {
            this.order = order;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public BigDecimal getDelflag() {
            return delflag;
        }

        public void setDelflag(BigDecimal delflag) {
            this.delflag = delflag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreatorid() {
            return creatorid;
        }

        public void setCreatorid(String creatorid) {
            this.creatorid = creatorid;
        }

        public String getBaseNo() {
            return baseNo;
        }

        public void setBaseNo(String baseNo) {
            this.baseNo = baseNo;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getEduType() {
            return eduType;
        }

        public void setEduType(String eduType) {
            this.eduType = eduType;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }
    }
}
