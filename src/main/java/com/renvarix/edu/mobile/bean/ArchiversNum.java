/*
 * Read-only holder for learning-record counts per course type. There are getters only, so an unset
 * count reads as 0 and unset lists and strings read as null.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 学习档案数目: {code, data:{typeStatistic:[{baseTypeid, cnum}]}}, baseTypeid 01 公需课, 02 专业课, 03 选修课
 */
public class ArchiversNum {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TypeStatisticBean> typeStatistic;

        public List<TypeStatisticBean> getTypeStatistic() {
            return typeStatistic;
        }
    }

    public static class TypeStatisticBean {
        private String baseTypeid;
        /**
         * An int, so a missing count reads as 0 rather than null.
         */
        private int cnum;

        public String getBaseTypeid() {
            return baseTypeid;
        }

        public int getCnum() {
            return cnum;
        }
    }
}
