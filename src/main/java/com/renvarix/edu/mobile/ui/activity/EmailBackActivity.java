/*
 * Lets a user request a password reset by email. It reads a user name and an email address and
 * checks that neither is empty. It then posts them as a JSON string in the body form parameter,
 * along with the site id. When the reply's code is "000", it opens Verification with both values
 * in the extras; any other reply or a failed request only shows a toast. Analytics page timing
 * starts in onResume and ends in onPause.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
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
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

public class EmailBackActivity extends BaseActivity {

    @BindView(R.id.email)
    EditText editemail;

    @BindView(R.id.user_name)
    EditText user_name;

    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.more_back)
    LinearLayout back;
    /**
     * Trimmed inputs from the last submit; toString() and the success handler read these fields,
     * not the text boxes.
     */
    String email ;
    String username;

    public EmailBackActivity() {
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
        // The @BindView fields stay null until this call, so the view setup below must follow it.
        ButterKnife.bind(this);
        setTitle("邮箱找回");
        edit_delete.setVisibility(View.VISIBLE);
        // The header's edit_delete panel doubles as the submit button; its click is bound to
        // email().
        edit_delete_text.setText("提交");
        shoppingCar.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name goes to onPageStart and onPageEnd so the two calls pair up.
        MobclickAgent.onPageStart("邮箱找回密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("邮箱找回密码");
    }

    @Override
    public String toString() {
        return "{\"email\":\"" + escapeJson(email) + "\", \"username\":\"" + escapeJson(username) + "\"}";
    }

    // Escapes quotes and backslashes so user input stays inside its JSON string value
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @OnClick(R.id.edit_delete)
    public void email() {
        Map<String, String> info = new HashMap<String, String>();
        // Both inputs are trimmed, so text of only spaces counts as empty. The user name is
        // checked first, so when both are empty only its toast shows.
        email = editemail.getText().toString().trim();
        username = user_name.getText().toString().trim();
        if ("".equals(username)) {
            ToastUtils.toastS(this, "请输入用户名");
        } else if ("".equals(email)) {
            ToastUtils.toastS(this, "请输入邮箱");
        } else {
            // toString() must run after the two fields above are set, since it reads them.
            info.put("body", toString());
            info.put("siteId", Constant.SITEID);
            OkHttpUtils.post().url(Constant.HOST + "/user/forgetpwd/email").params(info).build().execute(new GenericsCallback<EmailBackBean>(new JsonGenericsSerializator()) {
                {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.toastS(EmailBackActivity.this, "发送失败");
                }

                @Override
                public void onResponse(EmailBackBean response, int id) {
                    // Only code "000" counts as success; any other code shows the failure toast.
                    if (!"000".equals(response.code)) {
                        ToastUtils.toastS(EmailBackActivity.this, "发送失败");
                        return;
                    }
                    ToastUtils.toastS(EmailBackActivity.this, "发送成功");
                    Bundle bundle = new Bundle();
                    // email and username are read when the reply arrives, so a second submit made
                    // before then can change what is passed on.
                    bundle.putString("email", email );
                    bundle.putString("username", username );
                    startActivity(new Intent(EmailBackActivity.this, Verification.class).putExtras(bundle));

                }
            });
        }

    }

    /**
     * Reply shape read by the callback; onResponse uses only code.
     */
    class EmailBackBean {

         String code;
         String data;

        EmailBackBean() {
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

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }


}
