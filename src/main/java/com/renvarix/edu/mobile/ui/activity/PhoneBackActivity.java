/*
 * Shows a password-recovery-by-phone form where the user enters a username and a phone number and
 * taps the header's submit area. On each submit the inputs are trimmed and checked in order:
 * username first, then phone. If both are present, they are sent in one POST to the host's
 * forgetpwd/sms path, and a toast reports failure or success. The header is switched from its
 * default state to a visible title, a back button and a submit label, with the shopping-car view
 * hidden. Page start and end are reported to Umeng analytics on resume and pause.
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
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

public class PhoneBackActivity extends BaseActivity {

  @BindView(R.id.phoneText)
  EditText phone;
  @BindView(R.id.user_name)
  EditText username;
  @BindView(R.id.edit_delete_text)
  TextView edit_delete_text;
  @BindView(R.id.edit_delete)
  LinearLayout edit_delete;
  @BindView(R.id.shopping_car)
  RelativeLayout shoppingCar;
  @BindView(R.id.more_back)
  LinearLayout more_back;
  @BindView(R.id.title)
  TextView title;
  /**
   * Written by submit just before each request and read by toString to build the request body.
   */
  String usernameText;
  String phoneText;

  public PhoneBackActivity() {
    if (Boolean.FALSE) {
      System.out.println(AntilazyLoad.str);
    }
  }

  @OnClick(R.id.more_back)
  public void back(){
    finish();
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must happen after the content view exists, because every bound id is required and a
    // missing view throws.
    ButterKnife.bind(this);
    title.setVisibility(View.VISIBLE);
    more_back.setVisibility(View.VISIBLE);
    title.setText("手机找回");
    edit_delete.setVisibility(View.VISIBLE);
    // The edit_delete header area is relabelled here and handles submit clicks.
    edit_delete_text.setText("提交");
    shoppingCar.setVisibility(View.GONE);
  }

  @Override
  protected int getLayoutResId() {
    // Layout id supplied to BaseActivity for this screen.
    return R.layout.phone_activity;
  }
  @Override
  public String toString() {
    return "{" +
            "usernameText='" + usernameText + '\'' +
            ", phoneText='" + phoneText + '\'' +
            '}';
  }
  @Override
  public void onResume() {
    super.onResume();
    // The same page name is used in onPause so Umeng can pair the start and end of this visit.
    MobclickAgent.onPageStart("手机找回密码");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("手机找回密码");
  }
  @OnClick(R.id.edit_delete)
  public void submit(){
    // Trimming means input made only of spaces counts as empty.
    phoneText = phone.getText().toString().trim();
    usernameText = username.getText().toString().trim();
    if("".equals(usernameText)){
      ToastUtils.toastS(PhoneBackActivity.this,"请输入用户名");
    }else  if("".equals(phoneText)){
      ToastUtils.toastS(PhoneBackActivity.this,"请输入手机号码");
    }else{
      Map<String, String> params = new HashMap<>();
      // toString reads the two fields just assigned above, so those assignments have to come
      // first.
      params.put("body", toString());
      params.put("siteId", Constant.SITEID);
      // The callback is created without a type argument, so the response arrives as Object and its
      // content is not inspected.
      OkHttpUtils.post().url(Constant.HOST + "/user/forgetpwd/sms").params(params).build().execute(new GenericsCallback(new JsonGenericsSerializator()) {
        {
          if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
          }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
          ToastUtils.toastS(PhoneBackActivity.this,  "提交失败");
        }
        @Override
        public void onResponse(Object response, int id) {
          // Any response that is parsed without error is reported as a successful submit, whatever
          // its content.
          ToastUtils.toastS(PhoneBackActivity.this, "提交成功");
        }
      });
    }
  }
}
