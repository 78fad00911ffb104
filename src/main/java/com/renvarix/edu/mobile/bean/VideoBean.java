/*
 * Keeps only the response code of a start-playback call.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 开始播放课件的返回结果.
 */
public class VideoBean {
    private String code;

    public String getCode() {
        return code;
    }
}
