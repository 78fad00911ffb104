/*
 * A type with no fields whose constructor does nothing at run time.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

public class QuestionBean {
    public QuestionBean() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }
}
