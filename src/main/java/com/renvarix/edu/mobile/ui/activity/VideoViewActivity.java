/*
 * Plays one courseware video full screen and reports study time for it to a server. onCreate reads
 * the course and lesson extras, builds the URL from Constant.PLAYURL and the courseware number,
 * configures the PLVideoView and attaches a MediaController. onPrepared then seeks to the saved
 * position, starts playback and starts two timers on handler and getHandler: a heartbeat and a
 * position sync, both sent by submitVideoTime. Player errors, network changes and lifecycle calls
 * pause the video and stop those timers. The activity then either finishes or goes through the
 * reconnect path in mHandler. mIsActivityPaused is shared state: it silences toasts and makes the
 * reconnect handler finish the activity.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.SIMCardInfo;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.MediaController;
import com.renvarix.edu.mobile.widget.NiftyDialogBuilder;
import com.renvarix.edu.mobile.widget.mysnackbar.Prompt;
import com.renvarix.edu.mobile.widget.mysnackbar.TSnackbar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放界面实现
 */
public class VideoViewActivity extends BaseActivity implements IMediaController.MediaPlayerControl,MediaController.KMediaController{

    private final static String TAG = VideoViewActivity.class.getSimpleName();

    /**
     * The what value that mHandler acts on; any message with another what is ignored.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    private View mLoadingView;
    private PLVideoView mVideoView;
    private Toast mToast = null;
    private String mVideoPath = null;
    /**
     * Index cycled through 0..4 by onClickSwitchScreen. onCreate sets the view to 3 directly
     * without touching this field, so the first tap always moves the view to 2.
     */
    private int mDisplayAspectRatio = 1;//适应父布局
    /**
     * Starts true and is false only between onResume and onPause. While it is true, showToastTips
     * does nothing and a due reconnect finishes the activity instead of retrying.
     */
    private boolean mIsActivityPaused = true;
    private View mCoverView = null;

    /**
     * Read by setOptions. Only 0 is ever assigned, and onCreate assigns it just before
     * setOptions(2).
     */
    private int mIsLiveStreaming = 0;
    private MediaController mMediaController;
    String  cwno;
    String  Cwname;
    String courseid;
    String coursewareid;
    String lessonlocation;
    private View mContainer;
    String studystatus;
    String heatbeatSrc = "21";
    /**
     * Evaluated when the activity object is constructed, before onCreate, so the login data must
     * already be in place by then.
     */
    String userid     = App.getInstance().getLoginBean().getData().getUserinfo().getId();
    String siteid     = Constant.SITEID;
    /**
     * Fixed values that toString and toStrings send as isAutoAddTime and dragConfig.
     */
    String isAutoAddTime = "0";
    String dragConfig = "yes";
    /**
     * Saved position in seconds. It starts from the intent and is refreshed by the reconnect
     * handler, and onPrepared seeks to it.
     */
    int lessonlocations;
    int lessonprocess;


    private TSnackbar mobileSnackBar=null,noSnackBar=null;

    /**
     * 设置平台解码方式
     * @param codeType
     */
    private void setOptions(int codeType){

        // A fresh AVOptions is built on every call and replaces the view's options, so every
        // setting here is restated each time, not only mediacodec. Because mIsLiveStreaming is
        // read here, it must be set first.
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10*1000);
        // Both timeouts are 10 × 1000 = 10,000 ms.
        options.setInteger("get-av-frame-timeout", 10*1000);
        // 128 × 1024 = 131,072 bytes.
        options.setInteger("probesize", 128 * 1024);
        options.setInteger("live-streaming", mIsLiveStreaming);
        // Skipped for every source in this class, since mIsLiveStreaming stays 0.
        if (mIsLiveStreaming == 1) {
            options.setInteger("delay-optimization", 1);
        }
        // onCreate passes 2. Error -2003 calls this again with 0, and the reconnect that follows
        // sets the path again under the new options.
        options.setInteger("mediacodec", codeType);
        // don't start playing automatically after prepared
        options.setInteger("start-on-prepared", 0);

        mVideoView.setAVOptions(options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mVideoView = findViewById(R.id.VideoView);
        mCoverView = findViewById(R.id.CoverView);
        mContainer = findViewById(R.id.container);
        mVideoView.setCoverView(mCoverView);
        //缓冲监听View
        mLoadingView = findViewById(R.id.LoadingView);
        // The player controls this view during buffering. It is made visible here so the screen is
        // not blank before the first frame.
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);

        cwno=getIntent().getStringExtra("Cwno");//课件编号
        Cwname=getIntent().getStringExtra("Cwname");//课件名字
        courseid=getIntent().getStringExtra("courseId");//课程id
        coursewareid=getIntent().getStringExtra("coursewareid");//课件学习id
        studystatus=getIntent().getStringExtra("studystatus");
        // Bundle.getInt yields 0 when the key is absent, so a missing lessonlocation plays from
        // the start.
        lessonlocations=getIntent().getExtras().getInt("lessonlocation");
        lessonprocess  =getIntent().getExtras().getInt("lessonprocess");

        // Result -1 means no network: the notice is shown and playback is set up as well, so it can
        // start through the reconnect path once a network comes. 0 means mobile data and 1 means
        // WIFI; both go on to set up playback.
        int netConnect = inspectNet();

        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content).getRootView();
        switch (netConnect){
            case -1://无网络
                noSnackBar=TSnackbar.make(rootView, "温馨提示:当前无网络!!!",Snackbar.LENGTH_INDEFINITE , 1);
                noSnackBar.addIcon(R.mipmap.login_logo,100,100);
                noSnackBar.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                noSnackBar.setPromptThemBackground(Prompt.ERROR);
                noSnackBar.show();
                break;
            // On mobile data, setup below still runs. Continue only dismisses the dialog, while
            // exit returns to the course details screen with courseId and from "2", then finishes.
            case 0:

                final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.toDefault();
                dialogBuilder.withTitle("温馨提示!!!")
                        .isCancelableOnTouchOutside(false)
                        .withMessage("当前移动4G网络,是否继续播放。")
                        .withTitleColor("#ffffff")
                        .withDividerColor("#FF5C10")
                        .withMessageColor("#000000")
                        .withButton1Drawable(R.color.transparent)
                        .withButton2Drawable(R.color.transparent)
                        .withconfirmText("继续播放")
                        .withcancelText("退出播放")
                        .withmButton1TextColor("#FF5C10")
                        .withmButton2TextColor("#FF5C10")
                        .withIcon(getResources().getDrawable(R.mipmap.logo))
                        .withDuration(300)
                        .isCancelableOnTouchOutside(false)
                        .show();
                dialogBuilder.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", courseid);
                        bundle.putString("from", "2");
                        startActivity(new Intent(VideoViewActivity.this, CourseDetailsActivity.class).putExtras(bundle));
                        finish();
                    }
                }).show();
                break;
            case 1:
                ToastUtils.toastL(this,"温馨提示:当前使用WIFI无线网络播放!!!");
                break;
        }

        // For example, cwno "A12" gives Constant.PLAYURL + "A12.mp4".
        mVideoPath = Constant.PLAYURL + cwno + ".mp4";
        mIsLiveStreaming = 0;//视频

        // Must run after mIsLiveStreaming is set and before setVideoPath, so the source opens with
        // these options.
        setOptions(2);
        mVideoView.setOnPreparedListener(onPreparedListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        // start-on-prepared is 0, so nothing plays until onPrepared calls start.
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.setDisplayAspectRatio(3);// 16 : 9
        // canSeekVideo is fixed once, here, from studystatus; see isSeekTo.
        MediaController.Builder builder = new MediaController.Builder(this, this)
                .withVideoTitle(Cwname)
                .kMediaController(this)
                .canControlBrightness(true)
                .canControlVolume(true)
                .canSeekVideo(isSeekTo())
                .exitIcon(R.mipmap.video_top_back)
                .pauseIcon(R.mipmap.ic_media_pause)
                .playIcon(R.mipmap.ic_media_play)
                .shrinkIcon(R.mipmap.ic_media_fullscreen_shrink)
                .stretchIcon(R.mipmap.ic_media_fullscreen_stretch);
        mMediaController = new MediaController(builder);
        mVideoView.setMediaController(mMediaController);
    }

    /**
     * Gets 1 for WIFI, 0 for mobile data and -1 for no network. Every other value is ignored.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content).getRootView();
        switch (netMobile) {
            case 1://WIFI
                ToastUtils.toastL(this,"温馨提示:网络切换完成当前无线WIFI无线网络!!!");
                // Playback stopped by a lost network resumes through the reconnect path
                if (!mIsActivityPaused && !mVideoView.isPlaying()) {
                    // Pending reconnect messages are cleared first, so only one restart is queued
                    // 500 ms later.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
                }
                break;
            // Playback and both report timers stop until the user chooses. Continue queues the
            // same 500 ms reconnect used elsewhere, and that reconnect reposts the timers. Exit
            // leaves for course details.
            case 0://移动网络
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
                final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
                dialogBuilder.setCancelable(false);
                dialogBuilder.toDefault();
                dialogBuilder.withTitle("温馨提示!!!")
                        .isCancelableOnTouchOutside(false)
                        .withTitle("当前移动4G网络!!!")
                        .withTitleColor("#ffffff")
                        .withDividerColor("#FF5C10")
                        .withMessageColor("#ffffff")
                        .withButton1Drawable(R.color.transparent)
                        .withButton2Drawable(R.color.transparent)
                        .withconfirmText("继续播放")
                        .withcancelText("退出播放")
                        .withmButton1TextColor("#FF5C10")
                        .withmButton2TextColor("#FF5C10")
                        .withIcon(getResources().getDrawable(R.mipmap.logo))
                        .withDuration(300)
                        .isCancelableOnTouchOutside(false)
                        .show();
                dialogBuilder.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
                    }
                }).setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", courseid);
                        bundle.putString("from", "2");
                        startActivity(new Intent(VideoViewActivity.this, CourseDetailsActivity.class).putExtras(bundle));
                        finish();
                    }
                }).show();
                break;
            // This stops playback and reporting without scheduling any retry. Playback resumes
            // once the network comes back: on WIFI at once, on mobile data after a confirmed dialog.
            case -1://无网络
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
                noSnackBar=TSnackbar.make(rootView, "温馨提示:当前无网络!!!", Snackbar.LENGTH_INDEFINITE, 0);
                noSnackBar.addIcon(R.mipmap.login_logo, 100, 100);
                noSnackBar.setAction("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                noSnackBar.setPromptThemBackground(Prompt.ERROR);
                noSnackBar.show();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pl_video_view;
    }
    /**
     * studystatus "01" or "02" disables seeking. Any other value, including null (because equals
     * is called on the literal), allows it.
     */
    public boolean isSeekTo()
    {
        if("02".equals(studystatus)||"01".equals(studystatus))
        {
            return  false;
        }else{
            return  true;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        MobclickAgent.onPageStart("视频播放");
        // Playback and the report timers stopped in onPause start again
        mVideoView.start();
        // These posts are provisional: onPrepared removes and reposts both timers, so the 30 s and
        // 120 s delays count from the last of the two.
        handler.postDelayed(runnable, 30000);// 30s后开始
        getHandler.postDelayed(getRunnable, 120000);// 120s后开始
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reference is dropped, so the next toast after resuming does not cancel one shown
        // before the pause.
        mToast = null;
        mIsActivityPaused = true;
        mVideoView.pause();
        MobclickAgent.onPageEnd("视频播放");//统计页面
        handler.removeCallbacks(runnable);
        getHandler.removeCallbacks(getRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are removed after the player stops, so no report runs against a destroyed
        // activity.
        mVideoView.stopPlayback();
        handler.removeCallbacks(runnable);
        getHandler.removeCallbacks(getRunnable);
    }

    public void onClickSwitchScreen(View v) {
        // Wraps with modulo 5. For example, 4 becomes (4 + 1) % 5 = 0, which is origin mode.
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        // Switches on the value the view reports back, so the toast names the mode the view
        // actually holds.
        switch (mVideoView.getDisplayAspectRatio()) {
            case 0:
                showToastTips("Origin mode");
                break;
            case 1:
                showToastTips("Fit parent !");
                break;
            case 2:
                showToastTips("Paved parent !");
                break;
            case 3:
                showToastTips("16 : 9 !");
                break;
            case 4:
                showToastTips("4 : 3 !");
                break;
            default:
                break;
        }
    }

    /**
     * Runs each time a source set by setVideoPath is ready: once at first load and again after
     * every reconnect.
     */
    private PLMediaPlayer.OnPreparedListener onPreparedListener=new PLMediaPlayer.OnPreparedListener(){
        @Override
        public void onPrepared(PLMediaPlayer plMediaPlayer) {
            Log.e("_____plMediaPlayer______",plMediaPlayer.toString());
            Log.e("------mVideoView-----",mVideoView.toString());
            // lessonlocations (from the intent, or the position reached before a reconnect) is in
            // seconds and the player seeks in milliseconds, so a saved value of 83 resumes at 83,000 ms.
            mVideoView.seekTo(lessonlocations*1000);
            mVideoView.start();
            // The heartbeat starts 30 s after playback begins and then repeats every 15 s. The
            // position sync starts at 120 s and then repeats every 30 s. Timers posted earlier (by
            // onResume or a reconnect) are dropped first, so each runs once.
            handler.removeCallbacks(runnable);
            getHandler.removeCallbacks(getRunnable);
            handler.postDelayed(runnable, 30000);// 30s后开始
            getHandler.postDelayed(getRunnable, 120000);// 120s后开始
        }
    };
    /**
     * Logs only. Returning false leaves the event unconsumed.
     */
    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.d(TAG, "onInfo: " + what + ", " + extra);
            return false;
        }
    };

    /**
     * Codes -110, -11, -5, -2001, -2002 and -2003 lead to a reconnect. Every other code, including
     * -1, which shows no toast, finishes the activity. A toast appears only while the activity is
     * resumed.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            boolean isNeedReconnect = false;
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -2:
                    showToastTips("Invalid URL !");
                    break;
                case -875574520:
                    showToastTips("404 resource not found !");
                    break;
                case -111:
                    showToastTips("Connection refused !");
                    break;
                case -110:
                    showToastTips("Connection timeout !");
                    isNeedReconnect = true;
                    break;
                case -541478725:
                    showToastTips("Empty playlist !");
                    break;
                case -11:
                    showToastTips("Stream disconnected !");
                    isNeedReconnect = true;
                    break;
                case -5:
                    showToastTips("Network IO Error !");
                    isNeedReconnect = true;
                    break;
                case -825242872:
                    showToastTips("Unauthorized Error !");
                    break;
                case -2001:
                    showToastTips("Prepare timeout !");
                    isNeedReconnect = true;
                    break;
                case -2002:
                    showToastTips("Read frame timeout !");
                    isNeedReconnect = true;
                    break;
                case -2003:
                    // 硬解失败，改用软解
                    setOptions(0);
                    isNeedReconnect = true;
                    break;
                case -1:
                    break;
                default:
                    showToastTips("unknown error !");
                    break;
            }
            // For example, -5 shows "Network IO Error !" and then queues a reconnect, while -111
            // shows "Connection refused !" and closes the screen.
            if (isNeedReconnect) {
                sendReconnectMessage();
            } else {
                finish();
            }
            // Return true means the error has been handled
            return true;
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer mp) {
            Log.d(TAG, "Play Completed !");
            showToastTips("Play Completed !");
            // The end reached is reported before the screen closes
            submitVideoTime(false);
            // Timers are removed so no further heartbeat or sync follows the final report.
            handler.removeCallbacks(runnable);
            getHandler.removeCallbacks(getRunnable);
            finish();
        }
    };

    /**
     * The three listeners below only log; buffering display is left to the indicator view.
     */
    private PLMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer mp, int percent) {
            Log.d(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private PLMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new PLMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(PLMediaPlayer mp) {
            Log.d(TAG, "onSeekComplete !");
        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            Log.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height + ", sar = " + sarNum + ", den = " + sarDen);
        }
    };

    /**
     * Can be called from any thread because the toast is built on the UI thread. The previous
     * toast is cancelled, so only the latest message stays on screen.
     */
    private void showToastTips(final String tips) {
        if (mIsActivityPaused) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(VideoViewActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    /**
     * Shows the loading view and queues one reconnect 500 ms later. The handler calls this again
     * while there is no network, so it retries every 500 ms until a network appears or the
     * activity pauses.
     */
    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        mLoadingView.setVisibility(View.VISIBLE);
        // Reporting stops until the source is prepared again
        handler.removeCallbacks(runnable);
        getHandler.removeCallbacks(getRunnable);
        // Earlier reconnect messages are dropped, so repeated errors never queue more than one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    /**
     * Bound to the main looper, so the player and view calls in handleMessage run on the UI thread
     * whichever thread sent the message.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MESSAGE_ID_RECONNECTING) {
                return;
            }
            // A reconnect that comes due after onPause, or when Utils.isLiveStreamingAvailable is
            // false, ends the activity rather than reopening the source.
            if (mIsActivityPaused || !Utils.isLiveStreamingAvailable()) {
                finish();
                return;
            }
            if (!Utils.isNetworkAvailable(VideoViewActivity.this)) {
                sendReconnectMessage();
                return;
            }
            // Restarting goes on from the position reached (onPrepared seeks to lessonlocations) and
            // reposts both reporting timers; onPrepared replaces them, so the timers run once.
            if (mVideoView.getCurrentPosition() > 0) {
                // Converts milliseconds to whole seconds for onPrepared. For example, 83,450 ms
                // gives 83, so playback resumes at 83,000 ms and the fraction is lost. A position
                // of 0 keeps the earlier value.
                lessonlocations = (int) (mVideoView.getCurrentPosition() / 1000);
            }
            // Setting the path again reopens the source, and onPrepared fires once it is ready.
            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();
            handler.postDelayed(runnable, 30000);// 30s后开始
            getHandler.postDelayed(getRunnable, 120000);// 120s后开始
        }
    };

    @Override
    public void onBackPressed() {
        // After the default back handling, the course details screen is opened for the same
        // courseId with from "2".
        super.onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseid);
        bundle.putString("from", "2");
        startActivity(new Intent(this, CourseDetailsActivity.class).putExtras(bundle));
        finish();
    }

    @Override
    public void exit() {
        // Called by MediaController when its exit icon is used. It navigates like onBackPressed
        // but skips the default back handling.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseid);
        bundle.putString("from", "2");
        startActivity(new Intent(this, CourseDetailsActivity.class).putExtras(bundle));
        finish();
    }

    /**
     * 学时统计的执行
     */
    protected Handler handler = new Handler();
    /**
     * Reposts itself after each run. The loop stops only when removeCallbacks is called in
     * onPause, onDestroy, onCompletion, a network change, a reconnect or a failed report.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            submitVideoTime(true);// 发送心跳
            // Reposts once submitVideoTime returns. The request runs asynchronously, so the 15 s
            // is measured from sending, not from the reply.
            handler.postDelayed(this, 15000);// 每次隔15s运行
        }
    };
    /**
     * Second timer, for position syncs. With onPrepared at t = 0, heartbeats go out at 30, 45, 60
     * s and so on, and syncs at 120, 150, 180 s and so on.
     */
    protected Handler getHandler = new Handler();
    protected Runnable getRunnable = new Runnable() {
        @Override
        public void run() {
            submitVideoTime(false);// 发送学习过的时间
            // Like runnable, it keeps reposting until one of the removeCallbacks calls listed
            // above it.
            getHandler.postDelayed(this, 30000);// 每次隔30s运行
        }
    };

    /**
     * 学时上报：isHeartbeat 为 true 时发送在线心跳，否则同步当前播放位置
     */
    public void submitVideoTime(final boolean isHeartbeat) {
        // Each call builds a new parameter map with the device id from SIMCardInfo, the login
        // token, the site id and the service name. Only method and body differ between the two
        // kinds of report.
        Map<String, String> map = new HashMap<>();
        map.put("mid", new SIMCardInfo(this).getImei());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("siteId",Constant.SITEID);
        map.put("serviceName","courseWareService");
        if (isHeartbeat) {
            map.put("method", "updateForRefreshStudyOnlineStatus");
            map.put("body"  ,this.toString());

            map.put("","21");
        } else {
            // Stored as whole seconds for toStrings. For example, a position of 95,800 ms gives
            // "95".
            lessonlocation = String.valueOf(Integer.parseInt(String.valueOf(mVideoView.getCurrentPosition()))/1000);
            map.put("method", "updateLocationFromPage");
            map.put("body"  ,this.toStrings());
        }
        // Form-posts the map to Constant.SINGLE. The reply is parsed into VideoActivity.VideoTime
        // by JsonGenericsSerializator, and the callback runs when it arrives.
        OkHttpUtils.post()
                   .url(Constant.SINGLE)
                   .params(map)
                   .build()
                   .execute(new GenericsCallback<VideoActivity.VideoTime>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isHeartbeat) {//发送心跳时，不弹出以下提示
                    ToastUtils.toastS(VideoViewActivity.this, "学时同步失败");
                    Snackbar.make(mContainer, "学时同步失败!!!", Snackbar.LENGTH_INDEFINITE)
                            .setAction("退出播放", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("courseId", courseid);
                                    bundle.putString("from", "2");
                                    startActivity(new Intent(VideoViewActivity.this, CourseDetailsActivity.class).putExtras(bundle));
                                    finish();
                                }
                            }).show();
                }
                // 停止播放
                mVideoView.pause();
                handler.removeCallbacks(runnable);
                getHandler.removeCallbacks(getRunnable);
            }

            @Override
            public void onResponse(VideoActivity.VideoTime response, int id) {
                // Code "100" closes the screen and posts a MessageDataEvent("100") for other
                // subscribers, for heartbeats and syncs alike.
                if ("100".equals(response.getCode())) {
                    ToastUtils.toastS(VideoViewActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent("100"));
                    finish();
                } else if (!isHeartbeat) {
                    if ("000".equals(response.getCode())) {
                        ToastUtils.toastS(VideoViewActivity.this, "学时同步成功");
                    } else if ("400".equals(response.getCode())) {
                        ToastUtils.toastS(VideoViewActivity.this, "系统故障请联系研发人员！！！");
                    }
                }
            }
        });
    }

    @Override
    public String toString() {
        // The heartbeat body is built as text with the fields concatenated as they are. Overriding
        // toString means logging the activity also prints this body.
        return "{0:{\"courseid\":\"" + courseid + "\"," +
               " \"userid\":\""      + userid    +
               "\", \"siteid\":\"" + siteid    +
               "\", \"coursewareid\":\"" + coursewareid+
               "\", \"isAutoAddTime\":\""+isAutoAddTime +
               "\", \"heatbeatSrc\":\"" + heatbeatSrc+"\"}}";
    }
    public String toStrings() {
        // The sync body. lessonlocation is inserted without quotes, so "95" appears as
        // "lessonlocation":95. It must be set by submitVideoTime before this is called.
        return "{0:{\"courseid\":\"" + courseid + "\"," +
                " \"userid\":\""      + userid    +
                "\", \"siteid\":\"" + siteid    +
                "\", \"coursewareid\":\"" + coursewareid+
                "\", \"lessonlocation\":" + lessonlocation+
                ", \"dragConfig\":\"" + dragConfig+"\"}}";
    }

    /**
     * 播放回调，仅记录日志
     */
    @Override
    public void start() {
        // Logs only. Playback itself is driven through mVideoView, not through this control
        // method.
        Log.e("start()", "+++++++++++++start");
    }

    /**
     * 暂停回调，仅记录日志
     */
    @Override
    public void pause() {
        Log.e("pause()", "+++++++++++++start");
    }

    /**
     * 返回视频总时长
     *
     * @return 固定返回0
     */
    @Override
    public long getDuration() {
        Log.e("getDuration()", "+++++++++++++start");
        // Always 0, whatever source is loaded.
        return 0;
    }

    /**
     * 返回当前播放时长
     */
    @Override
    public long getCurrentPosition() {
        Log.e("getCurrentPosition()", "+++++++++++++start");
        long currentPosition =0;
        if(mVideoView!=null){
            // Here lessonlocation holds milliseconds, unlike the seconds that submitVideoTime
            // stores. submitVideoTime overwrites it with seconds before every sync, so the body
            // always carries seconds.
            lessonlocation = String.valueOf(mVideoView.getCurrentPosition());
            currentPosition = mVideoView.getCurrentPosition();
        }
        return  currentPosition;
    }

    /**
     * 实现拖动到特定的位置
     */
    @Override
    public void seekTo(long position) {
        Log.e("start", "+++++++++++++start");
        if(mVideoView!=null){
            // position is passed through unchanged, in the player's milliseconds.
            mVideoView.seekTo(position);
        }
    }

    /**
     * 返回播放状态
     */
    @Override
    public boolean isPlaying() {
        Log.e("isPlaying()", "+++++++++++++start");
        // Always false, regardless of mVideoView's state.
        return false;
    }

    /**
     * @return 返回缓冲的百分比
     */
    @Override
    public int getBufferPercentage() {
        Log.e("getBufferPercentage()", "+++++++++++++start");
        // Fixed at 0; buffering is shown only through the loading view.
        return 0;
    }

    /**
     * 判断视频是否可以暂停
     */
    @Override
    public boolean canPause() {
        Log.e("canPause()", "+++++++++++++start");
        // The three capability checks here and below always return false, whatever studystatus
        // allows.
        return false;
    }

    /**
     * 视频是否可以快退，true为可以，false为不可以
     */
    @Override
    public boolean canSeekBackward() {
        Log.e("canSeekBackward()", "+++++++++++++start");
        return false;
    }

    /**
     * 视频是否可以快进，true为可以，false为不可以
     */
    @Override
    public boolean canSeekForward() {
        Log.e("canSeekForward()", "+++++++++++++start");
        return false;
    }
}
