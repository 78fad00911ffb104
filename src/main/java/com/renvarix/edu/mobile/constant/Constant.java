/*
 * Gathers app-wide values in static fields: server error codes, a storage path, full endpoint
 * addresses, relative paths to join onto HOST, question-type ids, and broadcast and message keys.
 * Final fields are fixed when the class loads. The non-final static fields are shared state, so a
 * change made by one caller is seen by every later reader in the same process.
 */
package com.renvarix.edu.mobile.constant;

import android.os.Environment;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;

public class Constant {
    /*
     * 错误消息提示
     * */
    //账号不存在
    public static final String ACCOUNT_NOT_EXIST = "UL1E01";
    //账号重复
    public static final String ACCOUNT_DUPLICATE = "UL1E02";
    //账号或密码错误
    public static final String ACCOUNT_PASSWORD_ERROR = "UL1E03";
    //账号停用
    public static final String ACCOUNT_STOP_USE = "UL1E06";
    //登录错误次数过多
    public static final String ERROR_COUNT_MORE = "UL1E07";
    /**
     * Computed once, when Constant is first loaded. The directory from Environment is turned into
     * its path text and /Edu is appended, so a later change of storage is not picked up.
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory() + "/Edu";
    /**
     * Full addresses are fixed literals, so reassigning HOST does not change them.
     */
    public static final String LOGINURL = "http://api.edu-portal.example/edu-gateway/rest/auth";
    public static final String OUTURL = "http://api.edu-portal.example/edu-gateway/user/logout";
    public static final String CAPTCHAURL = "http://api.edu-portal.example/edu-gateway/user/captcha";
    public static final String SINGLE = "http://api.edu-portal.example/edu-gateway/rest/single";
    public static final String CONFIG = "http://api.edu-portal.example/edu-gateway/sys/config";
    public static final String UPDATEAPP = "http://api.edu-portal.example/edu-gateway/rest/clientinfo";
    /**
     * These relative paths start with a slash while HOST ends without one, so HOST + COMMENT joins
     * them with exactly one slash.
     */
    public static final String COMMENT = "/course/comment";
    public static final String COURSEDETAIL = "/course/coursedetail";
    public static final String STARTPLAYCOURSE = "/course/startPlayCourse";
    public static final String MYCOURSE = "http://api.edu-portal.example/edu-gateway/course/getUserCourse";
    public static final String MYEXAMINATION = "http://api.edu-portal.example/edu-gateway/course/usercourse";
    public static final String STARTMYEXAMINATION = "http://api.edu-portal.example/edu-gateway/exam/doexam";
    public static final String COURSECREDIT = "http://api.edu-portal.example/edu-gateway/course/courseCredit";
    public static final String SAVECOURSECREDIT = "http://api.edu-portal.example/edu-gateway/course/applyCredit";
    public static final String ADDSHOPPINGCAR = "http://api.edu-portal.example/edu-gateway/trade/addCourses";
    public static final String SUBMITOREDER = "http://api.edu-portal.example/edu-gateway/trade/saveOrder";
    public static final String ORDERSDETAILS = "http://api.edu-portal.example/edu-gateway/trade/getOrder";
    public static final String SHOPPINGCARLIST = "http://api.edu-portal.example/edu-gateway/trade/cartList";
    public static final String GETORDERS = "http://api.edu-portal.example/edu-gateway/trade/getOrderList";
    public static final String DELETESHOPPINGCAR = "http://api.edu-portal.example/edu-gateway/trade/deleteCartCourse";
    public static final String CANCELOREDES = "http://api.edu-portal.example/edu-gateway/trade/cancelOrder";
    public static final String DELORDER = "http://api.edu-portal.example/edu-gateway/trade/delOrder";
    public static final String ARCHIVES = "http://api.edu-portal.example/edu-gateway/user/studyArchives";
    public static final String ARCHIVERSNUM = "http://api.edu-portal.example/edu-gateway/user/index";
    public static final String PAY = "http://api.edu-portal.example/edu-gateway/trade/toPay";
    public static final String CHARACTERS = "http://api.edu-portal.example/edu-gateway/channel/getIndexBanner";
    public static final String INFORMATION = "http://api.edu-portal.example/edu-gateway/channel/getIndexNews";
    public static final String INFORMATION_DETAILS = "http://api.edu-portal.example/edu-gateway/channel/newsinfo";
    /**
     * Same text as HOST but final, so it keeps this value even if HOST is reassigned.
     */
    public static final String INFORMATION_IMG = "http://api.edu-portal.example/edu-gateway";
    public static final String ASSIGNMENT = "http://api.edu-portal.example/edu-gateway/exam/applyexam";
    public static final String SHOWANSWER = "http://api.edu-portal.example/edu-gateway/exam/showanswer";
    public static final String INFORMATION_LIST = "http://api.edu-portal.example/edu-gateway/channel/getNewsList";
    //判断题
    public static final String JUDGMENTQUESTIONS = "4af04def240565d1012405e597830008";
    //单选题
    public static final String RADIO = "4af04def240565d1012405e4ff4a0006";
    //多选题
    public static final String MULTISELECT = "4af04def240565d1012405e560a40007";
    public static final String APP_ID = "";
    public static final String REFRESH_INCART = "refresh_incart";
    public static final String WXAPP_ID = "YOUR_WX_APP_ID";
    public static final String MCH_ID = "YOUR_MCH_ID";
    /**
     * Not final, so assigning a new value changes every HOST + path string built afterwards, while
     * strings built earlier keep the old prefix.
     */
    public static String HOST = "http://api.edu-portal.example/edu-gateway";
    /**
     * Mutable and process-wide, like the other non-final fields below.
     */
    public static String SITEID = "f16cfcbc4e34488eb80a61c0c86d6324";
    /**
     * Relative paths in the same form as COMMENT, but reassignable.
     */
    public static String TYPE = "/course/coursetype";
    public static String COURSELISTS = "/course/courseLists";
    public static final String PLAYURL = "http://media.edu-portal.example/key_";
    public static String SIZE = "size";
    /**
     * Starts false on each process start, because nothing here stores it.
     */
    public static boolean isLogin = false;
    public static String MAM = "1";
    public static String WOMAM = "0";
    /**
     * Starts at 0 and is shared by all readers.
     */
    public static int courseSize = 0;
    /**
     * Starts true on each process start.
     */
    public static boolean ONEINSTALL = true;
    public static boolean isMobile = false;
    public static final String EXTRUSION = "100";

    /**
     * Every member is static, so an instance adds nothing.
     */
    public Constant() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    /**
     * Names used to tag a broadcast and its extra, with FILTER_CODE and EXTRA_CODE kept as
     * distinct strings.
     */
    public static final class BROADCAST_FILTER {
        public static final String FILTER_CODE = "broadcast_filter";
        public static final String EXTRA_CODE = "broadcast_intent";

    }

    /**
     * Message keys. The public constructor, like the outer one, does nothing at run time.
     */
    public static final class Messageabel {
        public static final String ADDSHOPPING = "addshopping";
        public static final String UPDATESHOPPING = "updateshopping";
        public static final String UPDATEBALANCE = "updatebalance";
        public static final String FILENUMBER = "filenumber";

        public Messageabel() {
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }
    }

}
