/*
 * Pairs a question id with its converted answer text, and renders the pair as a JSON-like object
 * string through toString.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

public class QuestionList {

    /**
     * Both fields are public, so they can be written directly as well as through the setters.
     */
    public String convertanswers;
    public String queid;

    public QuestionList() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public String getConvertanswers() {
        return convertanswers;
    }

    public void setConvertanswers(String convertanswers) {
        this.convertanswers = convertanswers;
    }

    public String getQueid() {
        return queid;
    }

    public void setQueid(String queid) {
        this.queid = queid;
    }

    @Override
    public String toString() {
        // Values go in raw. A null field prints as "null" inside the quotes, and a quote inside
        // the text is not escaped, so queid a"b yields "queid":"a"b".
        return "{" +
                "\"convertanswers\":\"" + convertanswers + "\", " +
                "\"queid\":\"" + queid + "\"" +
                '}';
    }
}
