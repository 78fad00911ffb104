/*
 * Application subclass that stores itself and its context in static fields in onCreate and keeps
 * session data shared between screens: the login result, course details, video result, credit rows
 * and update info. It also records activities so that exit can close them and end the process.
 * Each getter returns null until the matching setter has run.
 */
package com.renvarix.edu.mobile.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.bean.UpdateSoftBean;
import com.renvarix.edu.mobile.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Set in onCreate, so it is null before the Application is created; it holds the application
     * context.
     */
    public static Context context;
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();
    private LoginBean loginBean;
    private CourseDeatilsBean courseDeatilsBean;
    private VideoBean videoBean;
    private List<DeclareBean.DataBean.CreditListBean> creditListBean;
    private UpdateSoftBean updateSoftBean;

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static App getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }

    public void addACtivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭记录的界面并结束进程.
     */
    public void exit() {
        // finish only asks each recorded activity to close, and the process is killed right after
        // without waiting.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * PayActivity reads the user id and token from this, so it must be set before such screens
     * open.
     */
    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public CourseDeatilsBean getCourseDeatilsBean() {
        return courseDeatilsBean;
    }

    public void setCourseDeatilsBean(CourseDeatilsBean courseDeatilsBean) {
        this.courseDeatilsBean = courseDeatilsBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    /** The credit rows of a declarations tab; 申报信息 reads the opened row from here by position. */
    public List<DeclareBean.DataBean.CreditListBean> getCreditListBean() {
        return creditListBean;
    }

    public void setCreditListBean(List<DeclareBean.DataBean.CreditListBean> creditListBean) {
        this.creditListBean = creditListBean;
    }

    public UpdateSoftBean getUpdateSoftBean() {
        return updateSoftBean;
    }

    public void setUpdateSoftBean(UpdateSoftBean updateSoftBean) {
        this.updateSoftBean = updateSoftBean;
    }
}
