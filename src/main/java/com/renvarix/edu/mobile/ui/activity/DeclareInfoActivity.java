/*
 * Shows one credit record from the application-wide credit list and lets the user submit a
 * declaration for it. onCreate picks the record at the intent's position, fills the views, copies
 * the record's keys into fields and splits its report years into the list the year picker offers.
 * saveDeclare reads the edited form, checks it, serializes the fields through toString and posts
 * them; the response either closes the screen or opens a dialog whose confirm button resubmits.
 * Touches outside a focused EditText hide the keyboard, and onResume/onPause bracket the page for
 * analytics.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.google.gson.Gson;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.bean.EventBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.YearBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.DialogUtrils;
import com.renvarix.edu.mobile.utils.SIMCardInfo;
import com.renvarix.edu.mobile.widget.NiftyDialogBuilder;
import com.renvarix.edu.mobile.widget.ProgressBar;
import com.renvarix.edu.mobile.widget.picker.YearPicker;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;
import me.xiaopan.java.lang.StringUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DeclareInfoActivity extends BaseActivity {


    @BindView(R.id.course_image)
    ImageView courseImage;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.course_time)
    TextView courseTime;
    @BindView(R.id.course_amount)
    TextView courseAmount;

    /**
     * Declaration fields that toString serializes into the request body; onCreate fills the record
     * keys and saveDeclare fills the form values just before sending, so the body reflects the
     * form at the moment of the tap.
     */
    String id;
    String siteId;
    String userid;//	申报人id
    String realname;//	申报人姓名
    String username;
    String cardno;//	申报人身份证号
    String orgname;//	单位名称
    String courseid;//	课程id
    String coursename;//	课程名称
    String typeid;//	类型
    String remark;//	备注
    String year;//	申报年份
    String grade;//	等级
    String starttime;//	开始时间
    String endtime;//	结束时间

    /**
     * Index into App's credit list, taken from the intent extras; every record read in onCreate
     * uses it, so it must be within the list's bounds.
     */
    int position;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.ids)
    EditText ids;
    @BindView(R.id.work_monad)
    EditText workMonad;
    @BindView(R.id.save_delare)
    Button saveDelare;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.yearly)
    TextView yearly;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.declare_year)
    TextView declare_year;

    public DeclareInfoActivity() {
        // Boolean.FALSE unboxes to false, so the print never runs and the branch only references
        // AntilazyLoad; the same pattern recurs in the anonymous classes below.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    public String toString() {
        // Serializes the fifteen fields as a flat JSON object used as the request body. Each value
        // goes through quote, so a field that is still null is written as the quoted text "null"
        // rather than JSON null; e.g. id 7 and cardno null give {"id":"7", ... "cardno":"null",
        // ...}.
        return "{\"id\":" + quote(id) + ", \"siteId\":" + quote(siteId) + ", \"userid\":" + quote(userid)
                + ", \"realname\":" + quote(realname) + ", \"username\":" + quote(username)
                + ", \"cardno\":" + quote(cardno) + ", \"orgname\":" + quote(orgname)
                + ", \"courseid\":" + quote(courseid) + ", \"coursename\":" + quote(coursename)
                + ", \"typeid\":" + quote(typeid) + ", \"remark\":" + quote(remark) + ", \"year\":" + quote(year)
                + ", \"grade\":" + quote(grade) + ", \"starttime\":" + quote(starttime)
                + ", \"endtime\":" + quote(endtime) + "}";
    }

    /** One value as a JSON string: its quotes and backslashes escaped, null as "null". */
    private static String quote(String value) {
        return new Gson().toJson(String.valueOf(value));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view access below; it fills the @BindView fields and
        // attaches the click handlers.
        ButterKnife.bind(this);
        App.getInstance().addACtivity(this);
        title.setVisibility(View.VISIBLE);
        title.setText("申报信息");
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        // The launching screen must supply extras with this int, and App's list must already hold
        // a record at that index.
        position = getIntent().getExtras().getInt("position");
        List<DeclareBean.DataBean.CreditListBean> creditListBeen = App.getApplication().getCreditListBean();
        // The record's image path is appended to Constant.HOST to form the URL that Picasso loads
        // asynchronously.
        Picasso.with(this).load(Constant.HOST + creditListBeen.get(position).getCoursemode()).into(courseImage);
        courseName.setText(creditListBeen.get(position).getCoursename());
        courseTime.setText(creditListBeen.get(position).getCredit() + "学时");
        // Status codes set the status label: 01 and 09 only change the text, while 03, 04 and any
        // other code leave the layout's default. Code 02 also hides the save button and shows the
        // year already declared, so a declared record cannot be resubmitted from here.
        switch (App.getApplication().getCreditListBean().get(position).getCreditstatus()) {
            case "01":
                courseAmount.setText("未申报");
                break;
            case "03":
                break;
            case "02":
                courseAmount.setText("申报成功");
                saveDelare.setVisibility(View.GONE);
                declare_year.setText(App.getApplication().getCreditListBean().get(position).getYear());
                break;
            case "09":
                courseAmount.setText("申报失败");
                break;
            case "04":
                break;
        }
        // reportyear is a comma-separated list of years; it is shown in full and also split below
        // for the picker.
        String years = App.getApplication().getCreditListBean().get(position).getReportyear();
        yearly.setText("适用年度:" + years);
        name.setText(App.getApplication().getCreditListBean().get(position).getRealname());
        ids.setText(App.getApplication().getCreditListBean().get(position).getCardno());
        workMonad.setText(App.getApplication().getCreditListBean().get(position).getOrgname());
        starttime = App.getApplication().getCreditListBean().get(position).getStarttime();
        endtime = App.getApplication().getCreditListBean().get(position).getEndtime();
        id = App.getApplication().getCreditListBean().get(position).getId();

        // siteId comes from the constant, not the record, so every declaration goes to the same
        // site.
        siteId = Constant.SITEID;
        userid = App.getApplication().getCreditListBean().get(position).getUserid();
        courseid = App.getApplication().getCreditListBean().get(position).getCourseid();
        coursename = App.getApplication().getCreditListBean().get(position).getCoursename();
        typeid = App.getApplication().getCreditListBean().get(position).getTypeid();
        grade = App.getApplication().getCreditListBean().get(position).getGrade();
        // Without a comma the whole string becomes a single picker entry; e.g. "2020" gives one
        // entry, while "2019,2020" gives two, in that order.
        if (years.indexOf(',') == -1) {
            YearBean.DataBean dataBean = new YearBean.DataBean();
            dataBean.setCodeName(years);
            data.add(dataBean);
        } else {
            String[] years1 = StringUtils.split(years, ',');
            for (int j = 0; j < years1.length; j++) {
                YearBean.DataBean dataBean = new YearBean.DataBean();
                dataBean.setCodeName(years1[j]);
                data.add(dataBean);
            }
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.delareinfo_activity;
    }

    @Override
    public void onResume() {
        // The page start here and the page end in onPause must use the same name so analytics can
        // pair them.
        super.onResume();
        //友盟统计 页面统计方法
        MobclickAgent.onPageStart("提交申报");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计 页面统计方法
        MobclickAgent.onPageEnd("提交申报");
    }

    @OnClick(R.id.save_delare)
    public void saveDeclare() {

        // Form values are read fresh on every call, including a resubmit from the retry dialog,
        // and are trimmed, so input that is only whitespace counts as empty.
        realname = name.getText().toString().trim();//	申报人姓名
        // username comes from the logged-in session rather than the form, so a login bean must be
        // present.
        username = App.getInstance().getLoginBean().getData().getUserinfo().getUsername();
        cardno = ids.getText().toString().trim();//	申报人身份证号
        orgname = workMonad.getText().toString().trim();//	单位名称
        year = declare_year.getText().toString().trim();
        // Checks stop at the first empty field and show a toast naming it; nothing is sent until
        // all four are filled. year is only non-empty after the picker sets it or status 02 fills
        // it.
        if ("".equals(realname)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "真实姓名");
        } else if ("".equals(cardno)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "身份证号");
        } else if ("".equals(orgname)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "工作单位");
        } else if ("".equals(year)) {
            ToastUtils.toastS(DeclareInfoActivity.this, "申报年份");
        } else {
            Map<String, String> map = new HashMap<>();
            SIMCardInfo siManager = new SIMCardInfo(DeclareInfoActivity.this);
            // toString is called after the fields above are set, so the body carries the current
            // form values.
            map.put("body", toString());
            map.put("siteId", Constant.SITEID);
            map.put("token", App.getInstance().getLoginBean().getData().getToken());
            map.put("isCustom", "true");
            map.put("method", "select");
            map.put("serviceName", "baseDataService");
            // The device IMEI from SIMCardInfo is sent as the mid parameter.
            map.put("mid", siManager.getImei());
            // Hiding the button while the request runs prevents a second submission; the error
            // path and the non-100 response path show it again.
            saveDelare.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            OkHttpUtils.post().url(Constant.SAVECOURSECREDIT).params(map).build().execute(new GenericsCallback<DeclareBean>(new JsonGenericsSerializator()) {
                {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    saveDelare.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    ToastUtils.toastS(DeclareInfoActivity.this, "提交失败");
                }

                @Override
                public void onResponse(DeclareBean response, int id) {
                    // Code 100 means the session is in use elsewhere: a MessageDataEvent carrying
                    // 100 is posted to listeners and this screen closes without restoring the
                    // button.
                    if ("100".equals(response.getCode())) {
                        ToastUtils.toastS(DeclareInfoActivity.this, "您的账号在其它端口登录,请重新登录");
                        EventBus.getDefault().post(new MessageDataEvent("100"));
                        finish();
                    } else {
                        saveDelare.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        // A true result shows the server message, posts a filenumber event for
                        // listeners and closes the screen; a false result keeps the screen open
                        // and offers a retry dialog.
                        if (response.getData().getResult()) {
                            ToastUtils.toastS(DeclareInfoActivity.this, response.getData().getMessage());
                            EventBus.getDefault().post(new MessageDataEvent("filenumber"));
                            finish();
                        } else {
                            final NiftyDialogBuilder niftyDialogBuilder = DialogUtrils.createAnimotionDialog(DeclareInfoActivity.this, "温馨提示!!!：重新申报", response.getData().getMessage());
                            niftyDialogBuilder.show();
                            niftyDialogBuilder.setConfirmClick(new View.OnClickListener() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(AntilazyLoad.str);
                                    }
                                }

                                @Override
                                public void onClick(View v) {
                                    niftyDialogBuilder.dismiss();
                                    // Resubmits through saveDeclare, which re-reads and
                                    // re-validates the form, so any edits made before confirming
                                    // are sent.
                                    saveDeclare();
                                }
                            }).setCancelClick(new View.OnClickListener() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(AntilazyLoad.str);
                                    }
                                }

                                @Override
                                public void onClick(View v) {

                                    niftyDialogBuilder.dismiss();
                                }
                            });
                        }
                    }
                }
            });

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is examined, and the event is always passed to super, so the touch
        // still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            boolean hideInputResult = isShouldHideInput(v, ev);
            Log.v("hideInputResult", "zzz-->>" + hideInputResult);
            // isShouldHideInput returns true only for a non-null EditText, so v is non-null here.
            if (hideInputResult) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its rectangle. The rectangle
     * comes from getLocationInWindow while the touch uses raw screen coordinates, and the
     * comparisons are strict, so a point on an edge counts as outside; e.g. left 20 and width 300
     * give right 320, and rawX 320 returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean shouldHide = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            Log.v("leftTop[]", "zz--left:" + left + "--top:" + top + "--bottom:" + bottom + "--right:" + right);
            Log.v("event", "zz--getX():" + event.getRawX() + "--getY():" + event.getRawY());
            if (!(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom)) {
                shouldHide = true;
            }
        }
        return shouldHide;
    }

    /**
     * Year entries for the picker, filled in onCreate from reportyear; the initializer runs at
     * construction, so the list exists before onCreate adds to it.
     */
    List<YearBean.DataBean> data = new ArrayList<>();

    public void onOptionPicker(View view) {
        YearPicker picker = new YearPicker(this, data);
        picker.setOffset(2);
        // Index 0 makes the first entry of data the initial choice.
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setLabel("年份");
        picker.setOnYearListener(new YearPicker.OnYearListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            public void onYeardata(String id, String codename, String codeParent) {
                // The picked code name becomes the text that saveDeclare reads as year; an
                // EventBean with the picked values is also posted for other subscribers.
                declare_year.setText(codename);
                EventBus.getDefault().post(new EventBean(id, codename, codeParent));

            }
        });
        picker.show();
    }

    /**
     * Tapping the year field opens the picker even when status 02 has hidden the save button.
     */
    @OnClick(R.id.declare_year)
    public void onViewClicked(View view) {
        onOptionPicker(view);
    }
}
