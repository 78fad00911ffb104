/*
 * Login response: a code and data with token, user info and account info. Fields have only
 * getters, and a stored LoginBean supplies the token and user id that later requests send.
 */
package com.renvarix.edu.mobile.bean;

/**
 * 登录返回: {code, data:{token, userinfo:{id, username, userphoto}, accountInfo:{availableBalance}}}
 */
public class LoginBean {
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
         * Sent as the token form field by requests such as those of PayActivity.
         */
        private String token;
        private UserinfoBean userinfo;
        private AccountInfoBean accountInfo;

        public String getToken() {
            return token;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }
    }

    public static class UserinfoBean {
        private String id;
        private String username;
        private String userphoto;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getUserphoto() {
            return userphoto;
        }
    }

    public static class AccountInfoBean {
        /**
         * A primitive double, so a missing availableBalance reads as 0.0 rather than null.
         */
        private double availableBalance;

        public double getAvailableBalance() {
            return availableBalance;
        }
    }
}
