/*
 * Registration screen: the user types a name, a password and a confirmation. The register click
 * reads and trims the three inputs and compares the two passwords locally. When they match, it
 * POSTs a body string built by toString, plus the site id, to HOST + "/user/regist". The server's
 * response code is turned into a toast, and only "000" closes the screen. onResume and onPause
 * report the page to analytics.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.RegisterBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {
    /**
     * The endpoint is built from Constant.HOST when the activity instance is created.
     */
    private String regoster = Constant.HOST + "/user/regist";
    /**
     * These hold the trimmed input from the latest register click, and toString reads them. Before
     * the first click they are null.
     */
    String username;
    String userpasswd;
    String userPwd2;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.reginster_password)
    EditText reginsterPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopping_car)
    RelativeLayout Shoppingcar;

    public RegisterActivity() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setText("注册");
        more_back.setVisibility(View.VISIBLE);
        Shoppingcar.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.reginster;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册");
    }

    /**
     * Each value passes through Utils.escapeQuote before being wrapped in single quotes in the
     * body text.
     */
    @Override
    public String toString() {
        return "{" +
                "username='" + Utils.escapeQuote(username) + '\'' +
                ", userpasswd='" + Utils.escapeQuote(userpasswd) + '\'' +
                ", userPwd2='" + Utils.escapeQuote(userPwd2) + '\'' +
                '}';
    }

    /**
     * Fired by the reginster button through the generated binding.
     */
    @OnClick(R.id.reginster)
    public void onClick() {


        // Trimming means a password of " pw " and a confirmation of "pw" count as equal.
        username = userName.getText().toString().trim();
        userpasswd = reginsterPassword.getText().toString().trim();
        userPwd2 = confirmPassword.getText().toString().trim();

        // A mismatch stops here with a toast and sends no request. Two empty passwords count as
        // equal, so empty fields reach the server, which answers with codes 103 or 104.
        if (!userpasswd.equals(userPwd2)) {
            ToastUtils.toastS(RegisterActivity.this, "两次密码不一致");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            // toString runs after the three fields were set above, so the body carries this
            // click's input.
            map.put("body", toString());
            map.put("siteId", Constant.SITEID);

            OkHttpUtils.
                    post().
                    url(regoster).
                    params(map).
                    build().
                    execute(new GenericsCallback<RegisterBean>(new JsonGenericsSerializator()) {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(AntilazyLoad.str);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network or parse failure only a toast is shown; the inputs stay
                            // so the user can retry.
                            ToastUtils.toastS(RegisterActivity.this, "注册失败");
                        }

                        @Override
                        public void onResponse(RegisterBean response, int id) {
                            // Codes not listed below fall out of the switch and give the user no
                            // message.
                            switch (response.getCode()) {
                                case "000":
                                    ToastUtils.toastS(RegisterActivity.this, "注册成功");
                                    // Only success closes the screen and returns to the previous
                                    // activity.
                                    finish();
                                    break;
                                case "101":
                                    ToastUtils.toastS(RegisterActivity.this, "用户名未输入");
                                    break;
                                case "102":
                                    ToastUtils.toastS(RegisterActivity.this, "用户名格式错误");
                                    break;
                                case "103":
                                    ToastUtils.toastS(RegisterActivity.this, "密码不能为空");
                                    break;
                                case "104":
                                    ToastUtils.toastS(RegisterActivity.this, "重复密码不能为空");
                                    break;
                                case "105":
                                    ToastUtils.toastS(RegisterActivity.this, "密码两次输入不一致");
                                    break;
                                case "106":
                                    ToastUtils.toastS(RegisterActivity.this, "密码格式错误");
                                    break;
                                case "107":
                                    ToastUtils.toastS(RegisterActivity.this, "用户名已存");
                                    break;
                            }
                        }
                    });
        }
    }
}
