/*
 * Holds one article response: a code plus data.info with title, creation time, author and content,
 * all kept as strings. Values keep the form the response gave them, so createtime is not parsed
 * into a date here.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 资讯详情: channel/newsinfo 的一篇文章.
 */
public class InforantionDeatailsBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * If data or info is absent from a response, the getter chain returns null at that level.
     */
    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String title;
            private String createtime;
            private String author;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getAuthor() {
                return author;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
