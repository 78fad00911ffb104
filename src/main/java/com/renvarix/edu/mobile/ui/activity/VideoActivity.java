/*
 * Holds VideoTime, a study-time report result whose only readable field is code.
 */
package com.renvarix.edu.mobile.ui.activity;

/**
 * 学时上报的返回结果 VideoTime (VideoViewActivity 使用).
 */
public class VideoActivity {

    public static class VideoTime {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
