/*
 * Runs the app's main screen: a four-tab bottom bar that swaps fragments in one container,
 * network-state banners, a double-press back exit, and a version check at startup. onCreate binds
 * views, registers with EventBus and the download receiver, shows the home tab, reads the
 * installed version name and then posts an update request. Its response can show an update dialog
 * or, on code "100", post an event that this activity's own subscriber turns into a switch to the
 * login tab. EventBus messages reuse the tab path by simulating clicks, so selection state and
 * fragment visibility change together. Versions are compared as dot-separated integer segments.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.UpdateSoftBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.download.DownLoadUtils;
import com.renvarix.edu.mobile.download.DownloadApk;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.fragment.CurriculumFragment;
import com.renvarix.edu.mobile.ui.fragment.HomeFragment;
import com.renvarix.edu.mobile.ui.fragment.LoginFragment;
import com.renvarix.edu.mobile.ui.fragment.NewsFragment;
import com.renvarix.edu.mobile.widget.NiftyDialogBuilder;
import com.renvarix.edu.mobile.widget.mysnackbar.Prompt;
import com.renvarix.edu.mobile.widget.mysnackbar.TSnackbar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.xiaopan.android.net.NetworkUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * description : 程序主界面
 */
public class MainActivity extends BaseActivity {
    /**
     * Static flag set to true when no update is offered, the server version is empty or the device
     * is offline, and set to false when the update request fails.
     */
    public static boolean isNew=false;
    /**
     * Id of the tab now shown; it starts at tv_main to match initView, and clicks on this tab are
     * ignored.
     */
    private int currentId = R.id.tv_main;

    @BindView(R.id.tv_main)
    LinearLayout tvMain;
    @BindView(R.id.tv_dynamic)
    LinearLayout tvDynamic;
    @BindView(R.id.tv_message)
    LinearLayout tvMessage;
    @BindView(R.id.tv_person)
    LinearLayout tvPerson;

    FrameLayout mainContainer;

    /**
     * Each tab fragment is created on its first selection and kept afterwards; null means it was
     * never added, which hideFragments and changeFragment rely on.
     */
    HomeFragment homeFragment;  //  网课
    CurriculumFragment curriculumFragment;  //  课程
    NewsFragment newsFragment;  //  新闻
    LoginFragment loginFragment;  //  登录
    View viewLine;

    private NiftyDialogBuilder dialogBuilder;
    /**
     * These three statics are written by onCreate and checkVersion; localVersion keeps its earlier
     * value, null at first, if reading the package version throws.
     */
    public static String localVersion;  // 本地版本
    public static String serverVersion;  // 服务器版本
    public static String downloadurl;  // 下载链接
    private String introduce;
    /**
     * Static, and true only during the one-second window after the first back press.
     */
    private static Boolean isExit = false;  // 退出
    /**
     * snackBar holds short connected notices; snackBars holds the indefinite no-network banner so
     * that a later connection event can dismiss it.
     */
    private TSnackbar snackBar = null;
    private TSnackbar snackBars = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Only -1 is acted on below, with the same indefinite banner that onNetChange shows for
        // -1.
        int isNet = inspectNet();
        // Registered before any event can arrive and unregistered in onDestroy; without it
        // onEventMainThread never runs.
        EventBus.getDefault().register(this);
        DownloadApk.registerBroadcast(this);
        DownloadApk.removeFile(MainActivity.this);
        App.getInstance().addACtivity(this);
        // 禁掉默认开启的页面加载统计功能
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.enableEncrypt(true);
        // Must follow ButterKnife.bind, because initView uses the bound tab views.
        initView();
        // 获取本地版本号
        try {
            // If versionName is null, String.valueOf returns the text "null", which later fails
            // integer parsing in VersionComparison and lands in the NumberFormatException catch.
            localVersion = String.valueOf(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 检查系统更新
        checkVersion();
        // The banner is attached to the window's root view so it appears over the whole screen.
        ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content).getRootView();
        switch (isNet){
            case -1:
                snackBars = TSnackbar.make(rootView, "温馨提示:当前无网络!!!",
                        Snackbar.LENGTH_INDEFINITE, 0);
                snackBars.addIcon(R.mipmap.login_logo, 100, 100);
                snackBars.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent wifiSettingsIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                        startActivity(wifiSettingsIntent);
                    }
                });
                snackBars.setPromptThemBackground(Prompt.ERROR);
                snackBars.show();
                break;
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content).getRootView();
        switch (netMobile) {
            case 1:
                if (snackBars != null) {
                    snackBars.dismiss();
                }
                snackBar = TSnackbar.make(rootView, "温馨提示:当前无线WIFI网络!!!", Snackbar.LENGTH_SHORT, 0);
                snackBar.addIcon(R.mipmap.login_logo, 100, 100);
                snackBar.setPromptThemBackground(Prompt.SUCCESS);
                snackBar.show();
                break;
            case 0:
                if (snackBars != null) {
                    snackBars.dismiss();
                }
                snackBar = TSnackbar.make(rootView, "温馨提示:当前移动4G网络!!!", Snackbar.LENGTH_SHORT, 0);
                snackBar.addIcon(R.mipmap.login_logo, 100, 100);
                snackBar.setPromptThemBackground(Prompt.SUCCESS);
                snackBar.show();
                break;
            case -1:
                snackBars = TSnackbar.make(rootView, "温馨提示:当前无网络!!!",
                        Snackbar.LENGTH_INDEFINITE, 0);
                snackBars.addIcon(R.mipmap.login_logo,100,100);
                snackBars.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent wifiSettingsIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                        startActivity(wifiSettingsIntent);
                    }
                });
                snackBars.setPromptThemBackground(Prompt.ERROR);
                snackBars.show();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * 订阅消息：去选购或请先登录时切到课程页，收到100时切到登录页（在主线程中调用）
     *
     * @param event 收到的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        // performClick goes through tabClickListener, so the tab highlight and the fragment
        // transaction stay in step; if that tab is already current, nothing happens.
        if ("去选购".equals(event.message)) {
            tvDynamic.performClick();
        } else if ("请先登录".equals(event.message)) {
            tvDynamic.performClick();
        } else if ("100".equals(event.message)) {  // 跳到登陆界面
            tvPerson.performClick();
            // This text matches none of the three branches above, so this subscriber ignores the
            // event it posts here.
            EventBus.getDefault().post(new MessageDataEvent("退出账号回到登录"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The home fragment is added directly rather than through changeFragment, so homeFragment is
     * non-null from the start and a later return to this tab only shows it.
     */
    private void initView() {
        tvMain.setSelected(true);
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, homeFragment).commit();
        tvMain.setOnClickListener(tabClickListener);
        tvDynamic.setOnClickListener(tabClickListener);
        tvMessage.setOnClickListener(tabClickListener);
        tvPerson.setOnClickListener(tabClickListener);
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Skipping the current tab avoids a needless hide-and-show transaction.
            if (v.getId() != currentId) {
                changeSelect(v.getId());
                changeFragment(v.getId());
                currentId = v.getId();
            }
        }
    };

    /**
     * In one transaction every existing fragment is hidden and the target is then added or shown,
     * so exactly one tab fragment is visible after the commit.
     */
    private void changeFragment(int viewId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        if (viewId == R.id.tv_main) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.main_container, homeFragment);
            } else {
                transaction.show(homeFragment);
            }
        } else if (viewId == R.id.tv_dynamic) {
            if (curriculumFragment == null) {
                curriculumFragment = new CurriculumFragment();
                transaction.add(R.id.main_container, curriculumFragment);
            } else {
                transaction.show(curriculumFragment);
            }
        } else if (viewId == R.id.tv_message) {
            if (newsFragment == null) {
                newsFragment = new NewsFragment();
                transaction.add(R.id.main_container, newsFragment);
            } else {
                transaction.show(newsFragment);
            }
        } else if (viewId == R.id.tv_person) {
            if (loginFragment == null) {
                loginFragment = new LoginFragment();
                transaction.add(R.id.main_container, loginFragment);
            } else {
                transaction.show(loginFragment);
            }
        }
        // commitAllowingStateLoss lets this run even after the activity state is saved, for
        // example when an EventBus message triggers a tab switch, instead of throwing
        // IllegalStateException; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null checks skip fragments that were never created, since hide needs an added fragment.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (curriculumFragment != null) {
            transaction.hide(curriculumFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
    }

    /**
     * All four tabs are cleared first so only the chosen one stays selected; an unknown id leaves
     * none selected.
     */
    private void changeSelect(int viewId) {
        tvMain.setSelected(false);
        tvDynamic.setSelected(false);
        tvMessage.setSelected(false);
        tvPerson.setSelected(false);
        switch (viewId) {
            case R.id.tv_main:
                tvMain.setSelected(true);
                break;
            case R.id.tv_dynamic:
                tvDynamic.setSelected(true);
                break;
            case R.id.tv_message:
                tvMessage.setSelected(true);
                break;
            case R.id.tv_person:
                tvPerson.setSelected(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Super is not called, so the back key only drives exitByClick, and false is returned for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByClick();
        }
        return false;
    }

    /**
     * The first press sets isExit, shows a toast and schedules a reset after 1000 ms on a Timer
     * thread; a second press inside that window ends Umeng tracking and calls App.exit.
     */
    private void exitByClick() {
        if (!isExit) {
            isExit = true;
            ToastUtils.toastS(MainActivity.this, "再按一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling the Timer after its single task ends its background thread.
                    tExit.cancel();
                }
            }, 1000); // 1秒内没有再按返回键则取消退出

        } else {
            // 注销友盟统计
            MobclickAgent.onKillProcess(this);
            App.getInstance().exit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp requests tagged with this activity, then drops the EventBus and download
        // receiver registrations made in onCreate.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        DownloadApk.unregisterBroadcast(this);
    }

    /**
     * 版本更新
     */
    public void checkVersion() {
        // When offline, no request is sent and isNew is set to true directly.
        if (NetworkUtils.isConnectedByState(MainActivity.this)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("siteId", Constant.SITEID);
            // Posts siteId to the update endpoint; JsonGenericsSerializator turns the JSON reply
            // into an UpdateSoftBean.
            OkHttpUtils.post().url(Constant.UPDATEAPP).params(map).build().execute(new GenericsCallback<UpdateSoftBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    isNew=false;
                    System.out.println("hehe");
                }

                @Override
                public void onResponse(UpdateSoftBean response, int id) {
                    // Code "100" means the account signed in elsewhere: the "100" event makes the
                    // subscriber switch to the login tab, then this activity finishes.
                    if ("100".equals(response.getCode())) {
                        ToastUtils.toastS(MainActivity.this, "您的账号在其它端口登录,请重新登录");
                        //退出登录
                        EventBus.getDefault().post(new MessageDataEvent("100"));
                        finish();
                    } else {
                        // 服务器的安卓版本号
                        serverVersion = response.getData().getMobileVersion();
                        // 安卓下载链接
                        downloadurl = response.getData().getAndroidDownloadUrl();
                        introduce = response.getData().getVersiondescription();
                        // The whole response is stored on the App instance for use outside this
                        // activity.
                        App.getInstance().setUpdateSoftBean(response);
                        try {
                            // A null or empty server version counts as no update.
                            if (serverVersion != null && !"".equals(serverVersion)) {
                                // Example: server "1.10.0" against local "1.9.5" compares 1 with
                                // 1, then 10 with 9, and returns 1, so the dialog is shown.
                                if (VersionComparison(serverVersion, localVersion) == 1) {  // 检测版本更新
                                    View dialogView = getLayoutInflater().inflate(R.layout.checkver, null);
                                    TextView updateVersion = dialogView.findViewById(R.id.update_version);
                                    WebView UpdateFeature = dialogView.findViewById(R.id.update_feature);
                                    dialogBuilder = NiftyDialogBuilder.getInstance(MainActivity.this);
                                    dialogBuilder
                                            .toDefault()
                                            .withTitle("检测到新版本")
                                            .isCancelableOnTouchOutside(false)
                                            .withTitleColor("#000000")
                                            .withDividerColor("#1ea67c")
                                            .withMessage("知新教育")
                                            .withMessageColor("#000000")
                                            .withButton1Drawable(R.color.home_tab_bg)
                                            .withButton2Drawable(R.color.dialog_btn)
                                            .withconfirmText("立即更新")
                                            .withcancelText("稍后更新")
                                            .withIcon(getResources().getDrawable(R.mipmap.logo))
                                            .withDuration(300)
                                            .isCancelableOnTouchOutside(true)
                                            .setCustomView(dialogView, MainActivity.this)
                                            .show();
                                    updateVersion.setText("版本号:" + serverVersion);
                                    // The description is rendered as HTML in the WebView with no
                                    // base URL.
                                    UpdateFeature.loadDataWithBaseURL(null, introduce, "text/html", "UTF-8", null);
                                    // The click handlers are attached after the first show, and
                                    // show is then called again with them in place.
                                    dialogBuilder
                                            .setConfirmClick(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // If DownLoadUtils reports that downloading is
                                                    // possible, the APK is fetched from downloadurl;
                                                    // otherwise control passes to
                                                    // DownLoadUtils.skipToDownloadManager. The dialog
                                                    // closes in both cases.
                                                    if (DownLoadUtils.getInstance(MainActivity.this.getApplicationContext()).canDownload()) {
                                                        DownloadApk.downloadApk(MainActivity.this.getApplicationContext(), downloadurl, "知新教育更新", "知新教育");
                                                    } else {
                                                        DownLoadUtils.getInstance(MainActivity.this.getApplicationContext()).skipToDownloadManager();
                                                    }
                                                    dialogBuilder.dismiss();
                                                }
                                            })
                                            .setCancelClick(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialogBuilder.dismiss();
                                                }
                                            })
                                            .show();
                                } else {
                                    isNew = true;
                                }
                            } else {
                                isNew = true;
                            }
                        } catch (NumberFormatException e) {
                            System.out.println("------------------NumberFormatException");
                            e.printStackTrace();
                        }catch (Exception e){
                            System.out.println("------------------Exception");
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else {
            isNew=true;
        }
    }

    /**
     * Throws PackageManager.NameNotFoundException if the package lookup fails; onCreate catches
     * it.
     */
    public String getVersionName() throws Exception {
        PackageManager pm = getPackageManager();
        PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * 版本比较
     *
     * @param version1 服务器版本
     * @param version2 本地版本
     * @return 1 表示服务器版本较新，0 表示相同，-1 表示服务器版本较旧
     */
    public static int VersionComparison(String version1, String version2) {
        // Walks both strings one segment at a time and returns at the first unequal segment. If
        // all shared segments match: both ended gives 0, leftover in version1 gives 1, leftover
        // only in version2 gives -1. Trace "1.2" against "1.2.0": after two equal segments index1
        // is 4 (past length 3) and index2 is 4 (below length 5), so the result is -1 despite the
        // trailing zero.
        int result = -1;
        if (version1 == null || version1.length() == 0 || version2 == null || version2.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }
        int index1 = 0;
        int index2 = 0;
        while (index1 < version1.length() && index2 < version2.length()) {
            int[] number1 = getValue(version1, index1);
            int[] number2 = getValue(version2, index2);
            if (number1[0] < number2[0]) {
                return result;
            } else if (number1[0] > number2[0]) {
                result = 1;
                return result;
            } else {
                // Adding 1 steps past the dot; at the last segment the index goes one past the
                // length, which ends the loop.
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }
        if (index1 >= version1.length() && index2 >= version2.length()) {
            result = 0;
            return result;
        }
        if (index1 < version1.length()) {
            result = 1;
        }
        return result;
    }

    /**
     * Returns {segment value, index of the ending dot or the string length}. Example:
     * getValue("1.10.0", 2) returns {10, 4}. An empty segment, as in "1..2", makes parseInt throw
     * NumberFormatException.
     */
    public static int[] getValue(String version, int index) {
        int[] value_index = new int[2];
        StringBuilder sb = new StringBuilder();
        while (index < version.length() && version.charAt(index) != '.') {
            sb.append(version.charAt(index));
            index++;
        }
        value_index[0] = Integer.parseInt(sb.toString());
        value_index[1] = index;
        return value_index;
    }

}
