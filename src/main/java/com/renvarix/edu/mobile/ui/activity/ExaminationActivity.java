/*
 * Runs a timed course exam or shows its reference answers, depending on the "examstatus" extra:
 * "01" starts an exam, while "02" and "03" show answers. onCreate reads the extras and calls
 * getdata, which posts one of two requests; each response inflates one ViewPager page per question
 * and attaches an adapter. The countdown is a java.util.Timer that ticks once per second into
 * handlerTime on the main thread, and every start and stop goes through handlerStopTime. The
 * lifecycle, the back key, the dialogs and submission pause and resume it. Submission builds a
 * JSON body by concatenating strings, including the config returned when the exam started, then
 * posts it and shows the score; any response code "100" broadcasts a logout event and closes the
 * screen.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.ExaminationSubmitAdapter;
import com.renvarix.edu.mobile.adapter.ReExaminationAdapter;
import com.renvarix.edu.mobile.bean.ExaminationBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.QuestionList;
import com.renvarix.edu.mobile.bean.ReExaminationBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.DialogUtrils;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.NiftyDialogBuilder;
import com.renvarix.edu.mobile.widget.clickListener.NoDoubleClickListener;
import com.renvarix.edu.mobile.widget.viewpager.ReaderViewPager;
import com.renvarix.edu.mobile.widget.viewpager.ViewPagerScroller;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ExaminationActivity extends BaseActivity {

    @BindView(R.id.more_back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.shopping_car)
    RelativeLayout shoppingcar;//购物车

    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;//倒计时
    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;

    @BindView(R.id.reExamination)
    RelativeLayout reExamination;//重新考试
    ReExaminationAdapter reExaminationAdapter;

    /**
     * Course id from the launching intent; toString sends it in the load requests, and body()
     * sends it on submission.
     */
    String courseid;
    /**
     * These nine values are copied from configDto when the exam starts and are serialized again by
     * toStrings for the submission.
     */
    String examanswer;
    String examjudgepercent;
    String exammultipleprecent;
    String exampasspoint;
    String examradiopercent;
    String examresult;
    String examtime;
    String examtopicnum;
    String examtotalpoint;
    /**
     * Exam mode from the intent: "01" takes the exam, "02" and "03" show answers, and only "03"
     * also offers a retake; every switch on it ignores other values.
     */
    String examstatus;
    // ViewPager 部分
    @BindView(R.id.vote_submit_viewpager)
    ReaderViewPager voteSubmitViewpager;
    @BindView(R.id.vote_submit_linear_dot)
    LinearLayout voteSubmitLinearDot;

    @BindView(R.id.vote_submit_relative)
    RelativeLayout voteSubmitRelative;

    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    ExaminationSubmitAdapter pagerAdapter;
    /**
     * Holds one inflated page per question; both load paths append to it and hand it to their
     * adapter.
     */
    List<View> viewItems = new ArrayList<>();


    private String pageCode;
    private int pageScore;
    private String isPerfectData = "1";
    private String errorMsg = "";
    private ProgressDialog progressDialog;
    /**
     * Countdown state read and changed only by handlerTime; examination() replaces minute with
     * examtime minus one, and onDestroy sets both to -1.
     */
    int minute = 29, second = 0;
    boolean isPause = false;
    String dateStr = "";
    Timer timer;
    TimerTask timerTask;
    /**
     * Counts ticks that find the countdown at 00:00, so the time-out dialog opens only on the
     * first one even if a queued tick arrives after it.
     */
    int isFirst;
    String siteId = Constant.SITEID;

    Dialog builderSubmit;
    /**
     * Questions of the running exam; uploadExamination compares the answer count to its size and
     * uses its ids when nothing was answered.
     */
    List<ExaminationBean.DataBean.QuestionListBean> questionListBeen = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.examination_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("考试");
        back.setVisibility(View.VISIBLE);
        shoppingcar.setVisibility(View.GONE);

        // getExtras() must be non-null and examstatus must be set, since a switch on a null String
        // throws a NullPointerException.
        courseid = getIntent().getExtras().getString("courseid");
        examstatus = getIntent().getExtras().getString("examstatus");

        Logger.d("CourseId", courseid);
        // Same behaviour as the hardware back key in onKeyDown: during an exam it asks for
        // confirmation and pauses the clock, otherwise it closes.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (examstatus) {
                    case "01":
                        isPause = true;
                        showTimeOutDialog(true, "1");
                        // The stop runs through handlerStopTime, so it takes effect after this
                        // click returns, while the confirmation dialog is already showing.
                        Message msg = new Message();
                        msg.what = 0;
                        handlerStopTime.sendMessage(msg);
                        break;
                    case "02":
                        finish();
                        break;
                    case "03":
                        finish();
                        break;
                }
            }
        });

        // Must run after ButterKnife.bind, because it reads the bound ViewPager's context.
        initViewPagerScroll();
        getdata();
    }

    /**
     * Both buttons are hidden, outside touches are off and the key listener consumes every key, so
     * nothing in the dialog itself can close it.
     */
    protected void showSubmitDialog() {
        builderSubmit = new Dialog(this,
                R.style.dialog);
        builderSubmit.setContentView(R.layout.my_dialog);
        TextView view = builderSubmit
                .findViewById(R.id.dialog_title);
        TextView content = builderSubmit
                .findViewById(R.id.dialog_content);
        content.setText("提交成功，感谢您的参与!");
        Button confirm_btn = builderSubmit
                .findViewById(R.id.dialog_sure);
        confirm_btn.setVisibility(View.GONE);
        Button cancel_btn = builderSubmit
                .findViewById(R.id.dialog_cancle);
        cancel_btn.setVisibility(View.GONE);
        builderSubmit.setCanceledOnTouchOutside(false);
        builderSubmit.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        builderSubmit.show();
    }

    /**
     * The retake button is made visible only by loadAnswers in mode "03", so reExaminationAdapter
     * is set when this runs.
     */
    @OnClick(R.id.reExamination)
    public void reExamination() {
        final NiftyDialogBuilder dialogBuilder = DialogUtrils.createAnimotionDialog(ExaminationActivity.this,
                "温馨提示!!!", "您是否要重新考试");
        dialogBuilder.show();
        dialogBuilder.setConfirmClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens a fresh instance of this screen in mode "01" for the same course and
                // finishes this one, so the new exam starts with a clean timer and empty page
                // list.
                Bundle bundle = new Bundle();
                bundle.putString("courseid", reExaminationAdapter.examinationBean.getData().getCourseid());
                bundle.putString("examstatus", "01");
                startActivity(new Intent(ExaminationActivity.this, ExaminationActivity.class).putExtras(bundle));
                dialogBuilder.dismiss();
                finish();
            }
        }).setCancelClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialogBuilder.dismiss();
            }
        });
    }

    @Override
    public String toString() {
        return "{" +
                "courseid='" + courseid + '\'' +
                ", siteId='" + siteId + '\'' +
                '}';
    }

    // 01：进行考试；02、03：查看参考答案
    public void getdata() {
        // An unmatched status loads nothing, so the progress bar stays visible.
        switch (examstatus) {
            case "01":
                setTitle("课程考试");
                examination();
                break;
            case "02":
                setTitle("参考答案");
                loadAnswers();
                break;
            case "03":
                setTitle("参考答案");
                loadAnswers();
                break;
        }
    }

    public static void main(String[] args) {
        String str = "D,C,B,A";
        StringBuffer sb = new StringBuffer(str);
        System.out.println(sb.reverse().toString());
        sort();
    }

    static void sort() {
        char[] chr = new char[]{'d', 'a', 'c'};
        System.out.println("排序前");
        printAry(chr);

        for (int i = 0; i < chr.length; i++) {
            for (int j = i + 1; j < chr.length; j++) {
                if (chr[i] > chr[j]) {
                    char c = chr[i];
                    chr[i] = chr[j];
                    chr[j] = c;
                }
            }
        }
        System.out.println("排序后");
        printAry(chr);
    }


    static void printAry(char[] ary) {
        for (int i = 0; i < ary.length; i++) {
            System.out.println(ary[i]);
        }
    }

    /**
     * The "body" parameter is this object's toString, which gives the course id and site id in the
     * form {courseid='…', siteId='…'}.
     */
    private void loadAnswers() {
        Map<String, String> map = new HashMap<>();
        map.put("body", this.toString());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils
                .post()
                .url(Constant.SHOWANSWER)
                .params(map)
                .build()
                .execute(new GenericsCallback<ReExaminationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtils.toastS(ExaminationActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(final ReExaminationBean response, int id) {
                        // Code "100" means the account signed in elsewhere: a
                        // MessageDataEvent("100") is posted on EventBus, and this screen closes
                        // without building pages.
                        if ("100".equals(response.getCode())){
                            ToastUtils.toastS(ExaminationActivity.this,"您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            finish();
                        }else {
                        progressbar.setVisibility(View.GONE);
                        // Answer mode has no countdown, so the timer is stopped and its text
                        // hidden, since onResume does not start it outside mode "01".
                        isPause = true;
                        Message msg = new Message();
                        msg.what = 0;
                        handlerStopTime.sendMessage(msg);
                        edit_delete.setVisibility(View.GONE);
                        edit_delete_text.setVisibility(View.GONE);
                        // One page per returned question; the adapter receives the whole response
                        // and fills each page itself.
                        for (int i = 0; i < response.getData().getQuestionList().size(); i++) {
                            viewItems.add(getLayoutInflater().inflate(
                                    R.layout.vote_submit_viewpager_item, null));
                        }
                        reExaminationAdapter = new ReExaminationAdapter(ExaminationActivity.this,
                                viewItems, examstatus, response);
                        voteSubmitViewpager.setAdapter(reExaminationAdapter);
                        // Passing false lets the ViewPager's parent intercept touches again.
                        voteSubmitViewpager.getParent().requestDisallowInterceptTouchEvent(false);
                        if ("03".equals(examstatus)) {
                            reExamination.setVisibility(View.VISIBLE);
                        }
                    }}
                });
    }

    /**
     * Starts the exam: the server returns the scoring config and the question list, and the
     * countdown is set up from the config's examtime.
     */
    private void examination() {
        Map<String, String> map = new HashMap<>();
        map.put("body", this.toString());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("siteId", Constant.SITEID);
        Logger.d(this.toString());
        OkHttpUtils
                .post()
                .url(Constant.STARTMYEXAMINATION)
                .params(map)
                .build()
                .execute(new GenericsCallback<ExaminationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtils.toastS(ExaminationActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(ExaminationBean response, int id) {
                        if ("100".equals(response.getCode())){
                            ToastUtils.toastS(ExaminationActivity.this,"您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            finish();
                        }else {
                        examanswer = response.getData().getConfigDto().getExamanswer();
                        examjudgepercent = response.getData().getConfigDto().getExamjudgepercent();
                        exammultipleprecent = response.getData().getConfigDto().getExammultipleprecent();
                        exampasspoint = response.getData().getConfigDto().getExampasspoint();
                        examradiopercent = response.getData().getConfigDto().getExamradiopercent();
                        examresult = response.getData().getConfigDto().getExamresult();
                        examtime = response.getData().getConfigDto().getExamtime();
                        examtopicnum = response.getData().getConfigDto().getExamtopicnum();
                        examtotalpoint = response.getData().getConfigDto().getExamtotalpoint();
                        // configDto was first built while these fields were still null, so it must
                        // be rebuilt here, or body() would submit "null" for each config value.
                        configDto = toStrings();
                        edit_delete.setVisibility(View.VISIBLE);
                        edit_delete_text.setVisibility(View.VISIBLE);
                        // For an examtime of "45", the text reads "45:00" and minute becomes 44; a
                        // non-numeric examtime makes parseInt throw a NumberFormatException.
                        edit_delete_text.setText(response.getData().getConfigDto().getExamtime() + ":00");
                        minute = Integer.parseInt(response.getData().getConfigDto().getExamtime()) - 1;

                        // Whether the list was empty or not, it ends up holding exactly the
                        // questions of this response.
                        if (questionListBeen.isEmpty()) {
                            questionListBeen.addAll(response.getData().getQuestionList());
                        } else {
                            questionListBeen.clear();
                            questionListBeen.addAll(response.getData().getQuestionList());
                        }
                        for (int i = 0; i < questionListBeen.size(); i++) {
                            viewItems.add(getLayoutInflater().inflate(
                                    R.layout.vote_submit_viewpager_item, null));
                        }
                        // The adapter collects the user's answers in its questionLists, which
                        // showTimeOutDialog later passes to uploadExamination.
                        pagerAdapter = new ExaminationSubmitAdapter(ExaminationActivity.this, viewItems,
                                questionListBeen);
                        voteSubmitViewpager.setAdapter(pagerAdapter);
                        voteSubmitViewpager.getParent().requestDisallowInterceptTouchEvent(false);
                        progressbar.setVisibility(View.GONE);
                    }}
                });
    }

    /**
     * 修改ViewPager的滑动速度，让滚动过渡
     */
    private void initViewPagerScroll() {
        // Replaces ViewPager's private mScroller through reflection so that page changes use
        // ViewPagerScroller's timing; if the field is missing or cannot be set, the exception is
        // swallowed and the default scroller stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(
                    voteSubmitViewpager.getContext());
            mScroller.set(voteSubmitViewpager, scroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }
    }

    /**
     * An animated move to a page uses the scroller installed by initViewPagerScroll.
     */
    public void setCurrentView(int index) {
        voteSubmitViewpager.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        // With minute and second at -1, a tick already queued on handlerTime takes the minute != 0
        // branch, so it cannot reach the 00:00 branch that opens the time-out dialog.
        stopTime();
        minute = -1;
        second = -1;
        super.onDestroy();
    }

    /**
     * Evaluated when the activity object is built, before any config has arrived; examination()
     * replaces it.
     */
    String configDto = toStrings();

    /**
     * Builds JSON text by concatenation, quoting every value as a string; an unset field appears
     * as "null", as in "examtime":"null".
     */
    public String toStrings() {
        return "{" +
                "\"examanswer\":\"" + examanswer + "\"," +
                " \"examjudgepercent\":\"" + examjudgepercent + "\"," +
                " \"exammultipleprecent\":\"" + exammultipleprecent + "\"," +
                " \"exampasspoint\":\"" + exampasspoint + "\"," +
                " \"examradiopercent\":\"" + examradiopercent + "\"," +
                " \"examresult\":\"" + examresult + "\"," +
                " \"examtime\":\"" + examtime + "\"," +
                " \"examtopicnum\":\"" + examtopicnum + "\"," +
                " \"examtotalpoint\":\"" + examtotalpoint + "\"" +
                '}';
    }

    /**
     * Set by uploadExamination to raw JSON array text; body() inserts it unquoted.
     */
    String question;
    String timelimit = "30";
    String passscore = "60";
    String totalpoint = "100";
    /**
     * Captured once when the activity object is created, not when the user submits.
     */
    String starttime = Utils.getTime();
    String showAnswers = "true";
    String iserror = "false";
    String totalQuestion = "10";

    /**
     * Submission payload for ASSIGNMENT; questionList and configDto are embedded as raw JSON, and
     * the other values are quoted strings taken from the defaults above.
     */
    public String body() {
        return "{" +
                "\"courseid\":\"" + courseid + "\"," +
                " \"questionList\":" + question + "," +
                " \"timelimit\":\"" + timelimit + "\"," +
                " \"passscore\":\"" + passscore + "\"," +
                " \"totalpoint\":\"" + totalpoint + "\"," +
                " \"starttime\":\"" + starttime + "\"," +
                " \"showAnswers\":\"" + showAnswers + "\"," +
                " \"iserror\":\"" + iserror + "\"," +
                " \"totalQuestion\":\"" + totalQuestion + "\"," +
                " \"configDto\":" + configDto +
                '}';
    }

    /**
     * Shape of the ASSIGNMENT response: code "100" means a forced logout, and otherwise data
     * carries the total score and the pass flag shown in showpassDialog.
     */
    class PassExamBean {

        private DataBean data;
        private String code;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public class DataBean {

            private String msg;
            private boolean isError;
            private String totalscore;
            private boolean pass;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public boolean isIsError() {
                return isError;
            }

            public void setIsError(boolean isError) {
                this.isError = isError;
            }

            public String getTotalscore() {
                return totalscore;
            }

            public void setTotalscore(String totalscore) {
                this.totalscore = totalscore;
            }

            public boolean getPass() {
                return pass;
            }

            public void setPass(boolean pass) {
                this.pass = pass;
            }
        }
    }

    /**
     * Stops the countdown first so that it cannot reach 00:00 and reopen the time-out dialog while
     * the request is in flight.
     */
    public void uploadExamination(final List<QuestionList> questionLists) {
        progressbar.setVisibility(View.VISIBLE);
        Message msg = new Message();
        msg.what = 0;
        handlerStopTime.sendMessage(msg);
        // Joins each answer's toString with commas and closes with "]" after the last; for answers
        // A and B the result is "[A,B]".
        String questionList = "[";
        if (questionLists.size() > 0) {
            if (questionLists.size() == questionListBeen.size()) {
                for (int i = 0; i < questionLists.size(); i++) {
                    if (i == questionLists.size() - 1) {
                        questionList += questionLists.get(i).toString() + "]";
                    } else {
                        questionList += questionLists.get(i).toString() + ",";
                    }
                    if (questionLists.size() == 0) {
                        questionList += "]";
                    }
                }
            } else {
                for (int i = 0; i < questionLists.size(); i++) {
                    if (i == questionLists.size() - 1) {
                        questionList += questionLists.get(i).toString() + "]";
                    } else {
                        questionList += questionLists.get(i).toString() + ",";
                    }
                    if (questionListBeen.size() == 0) {
                        questionList += "]";
                    }
                }
            }
        } else {
            // When nothing was answered, each loaded question is sent with its queid and an empty
            // convertanswers, so the server still gets the whole paper.
            for (int i = 0; i < questionListBeen.size(); i++) {
                QuestionList unanswered = new QuestionList();
                unanswered.setQueid(questionListBeen.get(i).getQueid());
                unanswered.setConvertanswers("");
                if (i == questionListBeen.size() - 1) {
                    questionList += unanswered.toString() + "]";
                } else {
                    questionList += unanswered.toString() + ",";
                }
                if (questionListBeen.size() == 0) {
                    questionList += "]";
                }
            }
        }
        // Stored in the field because body() reads question rather than the local variable.
        this.question = questionList;
        Logger.json("question" + question);
        Logger.json("questionList" + questionList);
        Logger.json(body());
        Map<String, String> map = new HashMap<>();
        map.put("body", body());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils
                .post()
                .url(Constant.ASSIGNMENT)
                .params(map)
                .build()
                .execute(new GenericsCallback<PassExamBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtils.toastS(ExaminationActivity.this, e.getMessage());
                        Message msg = new Message();
                        msg.what = 1;
                        handlerStopTime.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(PassExamBean response, int id) {
                        if ("100".equals(response.getCode())){
                            ToastUtils.toastS(ExaminationActivity.this,"您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            finish();
                        }else {
                        // The score and pass flag from the server decide which message pass()
                        // builds.
                        showpassDialog(response.getData().getTotalscore(), response.getData().getPass());
                        }
                    }
                });
    }

    /**
     * Confirming the result dismisses the dialog and closes the exam screen; no other button is
     * configured.
     */
    public void showpassDialog(String totalpoint, boolean pass) {
        progressbar.setVisibility(View.VISIBLE);
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
		dialogBuilder
				.withTitle("考试结果!")
				.withTitleColor("#FFFFFF")
				.withDividerColor("#FF5C10")
				.withMessage(pass(pass, totalpoint))
				.withMessageColor("#000000")
				.withIcon(App.context.getResources().getDrawable(R.mipmap.login_logo))
				.withDuration(300)
				.withconfirmText("确定")
				.isCancelableOnTouchOutside(false);
		dialogBuilder.show();
		dialogBuilder.setConfirmClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogBuilder.dismiss();
				finish();
			}
		});
    }

    /**
     * With pass true and "85", the message reads 恭喜您，考试分数为85分,且通过考试; with false, it uses the 很遗憾
     * wording.
     */
    private String pass(boolean pass, String totalpoint) {
        if (pass) {
            return "恭喜您，考试分数为" + totalpoint+"分,且通过考试";
        } else {
            return "很遗憾，您考试分数为" + totalpoint+"分,未通过考试";
        }
    }

    /**
     * 考试结束弹出个提示框
     */
    protected void showTimeOutDialog(final boolean flag, final String backtype) {
        final Dialog builder = new Dialog(ExaminationActivity.this,
                R.style.dialog);
        builder.setContentView(R.layout.my_dialog);
        final TextView view = builder
                .findViewById(R.id.dialog_title);
        final TextView content = builder
                .findViewById(R.id.dialog_content);
        if (backtype.equals("0")) {
            content.setText("您的答题时间结束,是否提交试卷?");
        } else if (backtype.equals("1")) {
            content.setText("您要结束本次考试吗？");
        } else {
            content.setText("" + errorMsg);
        }
        final Button confirm_btn = builder
                .findViewById(R.id.dialog_sure);
        final Button cancel_btn = builder
                .findViewById(R.id.dialog_cancle);
        if (backtype.equals("0")) {
            confirm_btn.setText("提交");
            cancel_btn.setText("退出");
        } else if (backtype.equals("1")) {
            confirm_btn.setText("退出");
            cancel_btn.setText("继续答题");
        } else {
            confirm_btn.setText("确定");
            cancel_btn.setVisibility(View.GONE);
        }
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backtype.equals("0")) {
                    builder.dismiss();
                    // Submits whatever the pager adapter has collected; this is the only place in
                    // this class that calls uploadExamination.
                    uploadExamination(pagerAdapter.questionLists);
                } else {
                    builder.dismiss();
                    finish();
                }

            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backtype.equals("0")) {
                    finish();
                    builder.dismiss();
                } else {
                    // Keep answering: the dialog closes and a start message restarts the clock
                    // that the quit request stopped.
                    isPause = false;
                    builder.dismiss();
                    Message msg = new Message();
                    msg.what = 1;
                    handlerStopTime.sendMessage(msg);
                }

            }
        });
        builder.setCanceledOnTouchOutside(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return flag;
            }
        });

        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only mode "01" consumes back and returns true; in modes "02" and "03" the screen
        // finishes and super still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            switch (examstatus) {
                case "01":
                    isPause = true;
                    showTimeOutDialog(true, "1");
                    Message msg = new Message();
                    msg.what = 0;
                    handlerStopTime.sendMessage(msg);
                    return true;
                case "02":
                    finish();
                    break;
                case "03":
                    finish();
                    break;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs on the main thread once per Timer tick and steps the clock down by one second,
     * zero-padding each field; for example, minute 9 and second 5 display "09:05", and minute 5
     * with second 0 becomes "04:59".
     */
    Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text turns red in the last minute, while minute is below 1.
            if (minute < 1) {
                edit_delete_text.setTextColor(Color.RED);
            } else {
                edit_delete_text.setTextColor(Color.WHITE);
            }
            if (minute == 0) {
                if (second == 0) {
                    isFirst++;
                    // Only the first tick that reaches 00:00 opens the dialog; the Timer is
                    // cancelled right after, and isFirst guards against ticks already queued.
                    if (isFirst == 1) {
                        showTimeOutDialog(true, "0");
                    }
                    edit_delete_text.setText("00:00");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                } else {
                    second--;
                    if (second >= 10) {
                        edit_delete_text.setText("0" + minute + ":" + second);
                    } else {
                        edit_delete_text.setText("0" + minute + ":0" + second);
                    }
                }
            } else {
                if (second == 0) {
                    second = 59;
                    minute--;
                    if (minute >= 10) {
                        edit_delete_text.setText(minute + ":" + second);
                    } else {
                        edit_delete_text.setText("0" + minute + ":" + second);
                    }
                } else {
                    second--;
                    if (second >= 10) {
                        if (minute >= 10) {
                            edit_delete_text.setText(minute + ":" + second);
                        } else {
                            edit_delete_text.setText("0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            edit_delete_text.setText(minute + ":0" + second);
                        } else {
                            edit_delete_text.setText("0" + minute + ":0" + second);
                        }
                    }
                }
            }
        }
    };
    /**
     * Serializes clock control onto the main thread: what 0 stops the Timer and what 1 starts it.
     */
    private Handler handlerStopTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    stopTime();
                    break;
                case 1:
                    startTime();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * A TimerTask can be scheduled only once and a cancelled Timer cannot be reused, so a start
     * must follow stopTime, which nulls both and lets this method build new ones.
     */
    private void startTime() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 0;
                    handlerTime.sendMessage(msg);
                }

            };
        }

        if (timer != null && timerTask != null) {
            // Fires immediately and then every 1000 ms; each run only posts a message, so
            // handlerTime changes the views on the main thread.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @Override
    protected void onPause() {
        Message msg = new Message();
        msg.what = 0;
        handlerStopTime.sendMessage(msg);
        MobclickAgent.onPageEnd("考试");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Message msg = new Message();
        msg.what = 1;
        // The clock restarts only in exam mode; in that mode this can happen before the exam
        // response arrives, and the response then replaces minute.
        if ("01".equals(examstatus)) {
            handlerStopTime.sendMessage(msg);
        }
        MobclickAgent.onPageStart("考试");
        super.onResume();
    }

    /**
     * Cancels and forgets both objects so that the next startTime creates fresh ones.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
