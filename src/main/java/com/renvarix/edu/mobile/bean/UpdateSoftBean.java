/*
 * Holds a software-update reply: a code string and one DataBean with per-platform download links,
 * the latest mobile version and a text about it, a forced-version value and a report-hiding flag.
 * Both levels are plain holders with no-argument constructors and getter/setter pairs. Nothing
 * here compares versions or decides whether an update is required, and every value stays as
 * received text.
 */
package com.renvarix.edu.mobile.bean;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

public class UpdateSoftBean {

    private String code;
    /**
     * A single object, not a list, and it stays null when the reply carries no data.
     */
    private DataBean data;

    public UpdateSoftBean() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A flag kept as a string, and nothing here turns it into a boolean.
         */
        private String ishidereport;
        private String androidDownloadUrl;
        /**
         * Version values are strings. Comparing them as text puts 1.10 before 1.9, so a numeric
         * check must split them on the dots.
         */
        private String mobileVersion;
        private String versiondescription;
        private String iosDownloadUrl;
        private String forcedversion;

        public DataBean() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public String getIshidereport() {
            return ishidereport;
        }

        public void setIshidereport(String ishidereport) {
            this.ishidereport = ishidereport;
        }

        public String getAndroidDownloadUrl() {
            return androidDownloadUrl;
        }

        public void setAndroidDownloadUrl(String androidDownloadUrl) {
            this.androidDownloadUrl = androidDownloadUrl;
        }

        public String getMobileVersion() {
            return mobileVersion;
        }

        public void setMobileVersion(String mobileVersion) {
            this.mobileVersion = mobileVersion;
        }

        public String getVersiondescription() {
            return versiondescription;
        }

        public void setVersiondescription(String versiondescription) {
            this.versiondescription = versiondescription;
        }

        public String getIosDownloadUrl() {
            return iosDownloadUrl;
        }

        public void setIosDownloadUrl(String iosDownloadUrl) {
            this.iosDownloadUrl = iosDownloadUrl;
        }

        public String getForcedversion() {
            return forcedversion;
        }

        public void setForcedversion(String forcedversion) {
            this.forcedversion = forcedversion;
        }
    }
}
