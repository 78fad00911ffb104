package com.renvarix.edu.mobile.bean;

/**
 * EventBus payload of a year chosen in the year picker: its id, name and parent code.
 */
public class EventBean {
    private String id;
    private String codename;
    private String codeParent;

    public EventBean(String id, String codename, String codeParent) {
        this.id = id;
        this.codename = codename;
        this.codeParent = codeParent;
    }

    public String getCodename() {
        return codename;
    }
}
