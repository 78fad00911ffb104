/*
 * Shows the forgot-password menu. After binding views, it sets the header title, shows the back
 * button and hides the shopping-car view. One click handler then opens EmailBackActivity or
 * PhoneBackActivity, or closes the screen. Analytics page timing runs between onResume and
 * onPause.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.umeng.analytics.MobclickAgent;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.more_back)
    LinearLayout more_back;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;

    @BindView(R.id.email_back)
    LinearLayout emailBack;

    @BindView(R.id.phone_back)
    LinearLayout phoneBack;

    public ForgetPasswordActivity() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so the header setup must follow it.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("忘记密码");
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.forget_password;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd so the two calls match.
        MobclickAgent.onPageStart("忘记密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("忘记密码");
    }
    @OnClick({R.id.more_back, R.id.email_back, R.id.phone_back})
    public void onClick(View view) {
        // One method serves all three ids, so it dispatches on the clicked view's id; any other id
        // falls through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.more_back:
                finish();
                break;
            case R.id.email_back:
                startActivity(new Intent(this, EmailBackActivity.class));
                break;
            case R.id.phone_back:
                startActivity(new Intent(this, PhoneBackActivity.class));
                break;
        }
    }
}
