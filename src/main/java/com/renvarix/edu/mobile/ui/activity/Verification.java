/*
 * Screen where the user enters a code that was sent to an email address. On creation it reads the
 * "username" and "email" extras and shows the email. The confirm button posts the trimmed code to
 * the find-password email validation endpoint. Clicks arrive through the ButterKnife binding, and
 * submit relies on toString to build the request body from the userid, sendToEmail and code
 * fields.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class Verification extends BaseActivity {


    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_delete_text)
    TextView editDeleteText;
    @BindView(R.id.edit_delete)
    LinearLayout editDelete;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.verification)
    EditText verification;
    /**
     * Filled from the "username" intent extra, not from a "userid" extra.
     */
    String userid;
    String sendToEmail;
    String code;

    public Verification() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The shared title bar is reused: the edit_delete slot becomes the submit button, with the
        // confirm text set below.
        editDelete.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        moreBack.setVisibility(View.VISIBLE);
        title.setText("请写验证码");
        editDeleteText.setText("确认提交");
        userid = getIntent().getStringExtra("username");
        sendToEmail = getIntent().getStringExtra("email");
        email.setText(sendToEmail);
    }


    @OnClick({R.id.more_back, R.id.edit_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_back:
                finish();
                break;
            case R.id.edit_delete:
                // Stored in the field before submit so that toString includes it. Input made only
                // of whitespace trims to empty and is rejected.
                code = verification.getText().toString().trim();
                if (Utils.isEmpty(code)) {
                    ToastUtils.toastS(this, "验证码不能为空");
                } else {
                    submit();
                }
                break;
        }
    }

    @Override
    public String toString() {
        return "{" +
                "userid='" + userid + '\'' +
                ", sendToEmail='" + sendToEmail + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    void submit() {
        Map<String,String> params = new HashMap<>();
        params.put("siteId", Constant.SITEID);
        params.put("body", this.toString());
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.post(Constant.HOST + "/user/findpwd/validateCode/email")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.str);
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Delegates to the default StringCallback error handling.
                        super.onError(call, response, e);
                    }
                });
    }
}
