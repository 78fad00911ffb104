/*
 * Home recommendation config: a list of sections, each with a name and the course rows it shows,
 * reusing CurriculumListBean.DataBean for each course.
 */
package com.renvarix.edu.mobile.bean;

import java.util.List;

/**
 * 首页推荐配置: 每一栏一个名称和它的课程.
 */
public class HomeConfig {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<CurriculumListBean.DataBean> courselist;

        public String getName() {
            return name;
        }

        public List<CurriculumListBean.DataBean> getCourselist() {
            return courselist;
        }
    }
}
