/*
 * Runs the member screen. It fills the login form from saved credentials, logs in through the auth
 * endpoint and, on success, swaps the login form for member info and loads per-type course counts.
 * Control flows from memberData through its success callback, which stores the response in
 * loginBean and posts a message to handler; handler then calls updateUserInfo, which needs
 * loginBean and mid from that earlier login. EventBus events, live between onCreate and onDestroy,
 * can reset the screen to the login form, update the balance text or re-run updateUserInfo. A
 * captcha error from the server shows a captcha image, and the text typed for it goes with the
 * next login attempt.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.ArchiversNum;
import com.renvarix.edu.mobile.bean.LoginBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.ElectiveActivity;
import com.renvarix.edu.mobile.ui.activity.ForgetPasswordActivity;
import com.renvarix.edu.mobile.ui.activity.MessageActivity;
import com.renvarix.edu.mobile.ui.activity.MyCourseActivity;
import com.renvarix.edu.mobile.ui.activity.MyDeclareActivity;
import com.renvarix.edu.mobile.ui.activity.MyExaminationActivity;
import com.renvarix.edu.mobile.ui.activity.MyOrderActivity;
import com.renvarix.edu.mobile.ui.activity.ProfessionalActivity;
import com.renvarix.edu.mobile.ui.activity.PublicNeedsActivity;
import com.renvarix.edu.mobile.ui.activity.RegisterActivity;
import com.renvarix.edu.mobile.ui.activity.SettingActivity;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.mobile.utils.SIMCardInfo;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.CustomFortTextViewNum;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.user_name)
    EditText edit_user_name;
    @BindView(R.id.password)
    EditText edit_password;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.forget_password)
    TextView forget_password;
    @BindView(R.id.login_register)
    TextView login_register;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.login_layout)
    LinearLayout login_layout;
    @BindView(R.id.member_info)
    LinearLayout member_info;
    @BindView(R.id.public_needs_num)
    CustomFortTextViewNum publicNeedsNum;
    @BindView(R.id.major_num)
    CustomFortTextViewNum majorNum;
    @BindView(R.id.elective_num)
    CustomFortTextViewNum electiveNum;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.news)
    RelativeLayout news;
    @BindView(R.id.setting)
    RelativeLayout setting;

    @BindView(R.id.edit_capcha)
    EditText editCapcha;
    @BindView(R.id.line_captcha)
    LinearLayout lineCaptcha;
    @BindView(R.id.img_captcha)
    ImageView imgCaptcha;

    /**
     * Device IMEI from SIMCardInfo. It is read just before each login request and sent again as
     * "mid" by updateUserInfo.
     */
    private String mid;
    /**
     * captcha, account and password are copied from the trimmed inputs in memberData, and toString
     * puts them in the login body.
     */
    private String captcha;
    private String account;
    private String password;
    /**
     * Response of the last successful login. Both handler and the "filenumber" event pass it to
     * updateUserInfo.
     */
    private LoginBean loginBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so the subscriber method
        // receives events for the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.member;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void lazyFetchData(){
        // Calls init, which logs in at once when credentials were saved earlier.
        init();
    }
    @Override
    public String toString() {
        // Builds the login request body sent as the "body" param. Each value goes through
        // Utils.escapeQuote inside single quotes, in the fixed order mid, captcha, password,
        // account. If escapeQuote leaves plain text unchanged, mid "123", an empty captcha,
        // password "pw" and account "alice" give {mid='123', captcha='', password='pw',
        // account='alice'}. Changing this format changes what the server receives.
        return "{mid='" + Utils.escapeQuote(mid) + '\'' +
                ", captcha='" + Utils.escapeQuote(captcha) + '\'' +
                ", password='" + Utils.escapeQuote(password) + '\'' +
                ", account='" + Utils.escapeQuote(account) + '\'' +
                '}';
    }

    private void init(){
        edit_user_name.setText(PreferencesUtils.getString(getActivity(), "account"));
        edit_password.setText(PreferencesUtils.getString(getActivity(),"password"));
        // Auto-login runs only when both saved values are non-null and non-empty. memberData then
        // reads them back from the fields filled just above, trimmed.
        if(PreferencesUtils.getString(getActivity(), "account")!=null
                && PreferencesUtils.getString(getActivity(), "password")!=null
                && !"".equals(PreferencesUtils.getString(getActivity(), "account"))
                && !"".equals(PreferencesUtils.getString(getActivity(), "password"))){
            memberData();
        }
    }

    @OnClick({R.id.shopping_car, R.id.login_register, R.id.login, R.id.forget_password, R.id.member_data,
            R.id.public_needs, R.id.major, R.id.elective, R.id.my_order, R.id.my_course, R.id.my_exam,
            R.id.my_declaration, R.id.my_download,R.id.news,R.id.setting})
    public void onClick(View v) {
        // Handles every bound click. login runs memberData, member_data and my_download only show
        // a toast, and the rest open an activity.
        switch (v.getId()) {
            case R.id.shopping_car://我的购物车
                startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                break;
            case R.id.login_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.login:
                memberData();
                break;
            case R.id.forget_password:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.member_data:
                ToastUtils.toastS(getActivity(),"暂未开放");
                break;
            case R.id.public_needs://公需课
                startActivity(new Intent(getActivity(), PublicNeedsActivity.class));

                break;
            case R.id.major://专业课
                startActivity(new Intent(getActivity(), ProfessionalActivity.class));
                break;
            case R.id.elective://选修课
                startActivity(new Intent(getActivity(), ElectiveActivity.class));
                break;
            case R.id.my_order://已购课程
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.my_course://我的课程
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.my_exam://我的考试
                startActivity(new Intent(getActivity(), MyExaminationActivity.class));
                break;
            case R.id.my_declaration://我的报名
                startActivity(new Intent(getActivity(), MyDeclareActivity.class));
                break;
            case R.id.my_download://我的下载
                ToastUtils.toastS(getActivity(),"暂未开放");
                break;
            case R.id.news://消息
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        // Logout hides member info, shows the login form and clears only the password, so the
        // account stays filled in. loginBean is left as it was.
        if ("退出账号回到登录".equals(event.message)) {
            Constant.isLogin = false;
            member_info.setVisibility(View.GONE);
            login_layout.setVisibility(View.VISIBLE);
            edit_password.setText("");
        } else if ("updatebalance".equals(event.message)) {
            // Shows the balance carried by the event, with the same prefix used by updateUserInfo.
            balance.setText("余额:￥" + event.balance);
        }
        else if ("filenumber".equals(event.message)) {
            // Reloads the counts for the stored response, so a successful login must have happened
            // first.
            updateUserInfo(loginBean);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        MobclickAgent.onPageStart("我");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我");
    }

    private void memberData() {
        account = edit_user_name.getText().toString().trim();
        password = edit_password.getText().toString().trim();
        captcha = editCapcha.getText().toString().trim();

        // Checks run in order, account first and then password. Either one empty shows a toast and
        // sends nothing. An empty captcha is allowed and is sent as ''.
        if(account.isEmpty()) {
            ToastUtils.toastS(getActivity(), "账号不能为空");
        } else if(password.isEmpty()) {
            ToastUtils.toastS(getActivity(), "密码不能为空不能为空");
        } else {

            Map<String, String> map = new HashMap<String, String>();
            SIMCardInfo info = new SIMCardInfo(getActivity());
            // mid must be set before toString on the next line so the body carries it.
            mid = info.getImei();

            map.put("body", toString());
            map.put("siteId",Constant.SITEID);
            // Shown here. Each response branch and the error path hide it again when the fragment
            // is still attached.
            progressbar.setVisibility(View.VISIBLE);
            OkHttpUtils.post()
                    .url("http://api.edu-portal.example/edu-gateway/rest/auth")
                    .params(map)
                    .build()
                    .connTimeOut(10000L)
                    .readTimeOut(10000L)
                    .writeTimeOut(10000L)
                    .execute(new GenericsCallback<LoginBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // getActivity() is null after detaching, and the toasts and
                            // preferences below need a context.
                            if (getActivity() == null) {
                                return; // the screen was left while the request ran
                            }
                            ToastUtils.toastS(getActivity(), "登录失败");
                            progressbar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(LoginBean response, int id) {
                            if (getActivity() == null) {
                                return; // the screen was left while the request ran
                            }
                            // The server's code string picks the outcome. Any unknown code falls
                            // through to the generic failure toast.
                            switch (response.getCode()){
                                case "000"://登录成功
                                    // Credentials are saved only on success, which is what lets
                                    // init log in automatically next time.
                                    PreferencesUtils.putString(getActivity(), "account", account);
                                    PreferencesUtils.putString(getActivity(), "password", password);
                                    Constant.isLogin = true;
                                    ToastUtils.toastS(getActivity(), "登录成功");
                                    MobclickAgent.onProfileSignIn(account);//统计登录用户的账号属性。开发者可以使用该接口来ID 统计。
                                    progressbar.setVisibility(View.GONE);
                                    member_info.setVisibility(View.VISIBLE);
                                    login_layout.setVisibility(View.GONE);
                                    // loginBean is set before the message is sent, because handler
                                    // passes loginBean to updateUserInfo when it handles what ==
                                    // 1.
                                    loginBean = response;
                                    Message msg = new Message();
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                    // The response is also kept on the App instance, where code
                                    // outside this fragment can reach it.
                                    App.getInstance().setLoginBean(response);
                                    //用于隐藏虚拟软键盘
                                    InputMethodManager imm = (InputMethodManager) getActivity()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        // Hides the soft keyboard using the window token of the
                                        // activity's decor view.
                                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                                                        .getWindowToken(),
                                                0);
                                    }
                                    break;
                                case "101"://验证码错误
                                    ToastUtils.toastS(getActivity(), "验证码不正确");
                                    progressbar.setVisibility(View.GONE);
                                    // Shows the captcha row and loads a new image. The user types
                                    // the answer into editCapcha, and the next memberData call
                                    // reads it.
                                    captcha();
                                    break;
                                case "UL1E01"://账号不存在
                                    ToastUtils.toastS(getActivity(), "账号不存在");
                                    progressbar.setVisibility(View.GONE);
                                    break;
                                case "UL1E03"://密码不正确
                                    ToastUtils.toastS(getActivity(), "密码不正确,请重新输入");
                                    progressbar.setVisibility(View.GONE);
                                    break;
                                default:
                                    ToastUtils.toastS(getActivity(), "登录失败");
                                    progressbar.setVisibility(View.GONE);
                                    break;

                            }
                        }
                    });

        }
    }

    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that
     * creates the fragment. Only what == 1 does anything; it runs updateUserInfo.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUserInfo(loginBean);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Fills nickname, balance and avatar from the login response. It then posts token, mid and
     * siteId to the user index endpoint to get the per-type counts.
     */
    private void updateUserInfo(LoginBean response){
        nickname.setText(response.getData().getUserinfo().getUsername());
        balance.setText("余额:￥" + response.getData().getAccountInfo().getAvailableBalance());
        Picasso.with(getActivity()).load(response.getData().getUserinfo().getUserphoto()).into(head);
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", response.getData().getToken());
        map.put("mid", mid);
        map.put("siteId",Constant.SITEID);
        OkHttpUtils.post()
                .url("http://api.edu-portal.example/edu-gateway/user/index")
                .params(map)
                .build()
                .execute(new GenericsCallback<ArchiversNum>(new JsonGenericsSerializator()) {
                    // Failures are ignored, so the counters keep whatever text they had.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(ArchiversNum response, int id) {
                        // Code "100" shows the other-login toast if attached and posts a "100"
                        // event to all subscribers. It then finishes the host activity when there
                        // is one.
                        if("100".equals(response.getCode())){
                            if (getActivity() != null) {
                                ToastUtils.toastS(getActivity(),"您的账号在其它端口登录,请重新登录");
                            }
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }else {
                            // Each entry whose base type id is "01", "02" or "03" sets its own
                            // counter, and other ids are ignored. A later entry with the same id
                            // overwrites an earlier one, and counters with no entry keep their
                            // text. For example, entries (01, 5) and (03, 2) set publicNeedsNum to
                            // "5" and electiveNum to "2" and leave majorNum as it was. An empty
                            // list sets all three to "0".
                            if (!response.getData().getTypeStatistic().isEmpty()){
                                for (int i = 0,len = response.getData().getTypeStatistic().size(); i < len; i++) {
                                    if ("01".equals(response.getData().getTypeStatistic().get(i).getBaseTypeid())) {
                                        publicNeedsNum.setText(response.getData().getTypeStatistic().get(i).getCnum() + "");
                                    }
                                    if ("02".equals(response.getData().getTypeStatistic().get(i).getBaseTypeid())) {
                                        majorNum.setText(response.getData().getTypeStatistic().get(i).getCnum() + "");
                                    }
                                    if ("03".equals(response.getData().getTypeStatistic().get(i).getBaseTypeid())) {
                                        electiveNum.setText(response.getData().getTypeStatistic().get(i).getCnum() + "");
                                    }
                                }
                            }else {
                                publicNeedsNum.setText("0");
                                majorNum.setText("0");
                                electiveNum.setText("0");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus no longer delivers events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }


    /*获取验证码*/
    public void captcha() {
        lineCaptcha.setVisibility(View.VISIBLE);
        // Invalidating the cached entry first makes Picasso fetch a new image from the same URL
        // instead of showing the old captcha.
        Picasso.with(getActivity()).invalidate("http://api.edu-portal.example/edu-gateway/user/captcha");
        Picasso.with(getActivity()).load("http://api.edu-portal.example/edu-gateway/user/captcha").into(imgCaptcha);
    }
    @OnClick(R.id.img_captcha)
    public void changeCaptcha(){
        // Tapping the image fetches a new captcha the same way as captcha(), but it leaves the
        // row's visibility unchanged.
        Picasso.with(getActivity()).invalidate("http://api.edu-portal.example/edu-gateway/user/captcha");
        Picasso.with(getActivity()).load("http://api.edu-portal.example/edu-gateway/user/captcha").into(imgCaptcha);
    }
}
