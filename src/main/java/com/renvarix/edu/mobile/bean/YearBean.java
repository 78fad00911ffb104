/*
 * Year list response: a code and rows of id, codeName and codeParent. Unlike the other beans, rows
 * have setters, so code can fill or change them after parsing; the same three values are what
 * EventBean's constructor takes.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * Base data of the year type (rest/single, basetype 13): the years a credit can be declared for.
 */
public class YearBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String codeName;
        private String codeParent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeParent() {
            return codeParent;
        }

        public void setCodeParent(String codeParent) {
            this.codeParent = codeParent;
        }
    }
}
