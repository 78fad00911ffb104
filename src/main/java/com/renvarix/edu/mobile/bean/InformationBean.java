/*
 * Holds news responses: a code and one data object with two lists, newstype entries of id and name
 * and newslist entries of id, title and creation time. Both nested types only have getters.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 资讯: channel/getIndexNews 的分类 (newstype) 和 channel/getNewsList 的文章 (newslist).
 */
public class InformationBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Either list can be null when a response does not contain that key, so callers check before
     * iterating.
     */
    public static class DataBean {
        private List<NewstypeBean> newstype;
        private List<NewslistBean> newslist;

        public List<NewstypeBean> getNewstype() {
            return newstype;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public static class NewstypeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class NewslistBean {
            private String id;
            private String title;
            private String createtime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
