/*
 * Carries a message string plus an optional int count or double balance, all in public mutable
 * fields. Each constructor sets message and at most one number, so the other stays 0 or 0.0 and
 * cannot be told apart from an explicit zero.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

public class MessageDataEvent {
    public String message;
    public int num;
    public double balance;
    public MessageDataEvent(String message){
        this.message=message;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }
    public MessageDataEvent(String msg,int num){
        this.message=msg;
        this.num=num;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public MessageDataEvent(String message, double balance) {
        this.message = message;
        this.balance = balance;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }
}
