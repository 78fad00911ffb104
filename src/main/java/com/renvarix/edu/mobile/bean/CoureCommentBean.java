/*
 * Read-only holder for a page of course comments: a code, then data with rows. Each row holds a
 * user name, content and creation time as strings. CoureCommetAdapter shows one line per row and
 * skips a null rows list.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 课程评论列表.
 */
public class CoureCommentBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no rows; CoureCommetAdapter.addAll ignores null.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String username;
            private String content;
            private String createtime;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
