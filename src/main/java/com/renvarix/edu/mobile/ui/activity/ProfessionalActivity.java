/*
 * Lists archive entries in a vertical RecyclerView. onCreate binds the views, starts an
 * asynchronous POST to the archives endpoint, and sets up the header with a "专业" title, a back
 * button and the shopping-car view hidden. The request body comes from toString over the page
 * fields and is sent with the site id and the login token. A response code of "100" triggers a
 * re-login message, an EventBus notice and closing the screen; any other code fills the list with
 * a new PublicNeedsAdapter over the response data.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.PublicNeedsAdapter;
import com.renvarix.edu.mobile.bean.ArchivesBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ProfessionalActivity extends BaseActivity {

  @BindView(R.id.archives_list)
  RecyclerView archivesList;
  @BindView(R.id.more_back)
  LinearLayout more_back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.shopping_car)
  RelativeLayout shoppingCar;

  /**
   * Request paging values, sent only as part of the toString body and never changed here.
   */
  String Rows = "5";
  String pageNum = "0";
  /**
   * Replaced by a new adapter on every successful response that is not code "100".
   */
  private PublicNeedsAdapter adapter;

  public ProfessionalActivity() {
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
    // The request runs asynchronously, so the header setup below finishes before the list is
    // filled.
    getdata();
    title.setVisibility(View.VISIBLE);
    title.setText("专业");
    more_back.setVisibility(View.VISIBLE);
    shoppingCar.setVisibility(View.GONE);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.public_needs_activity;
  }

  @Override
  public String toString() {
    return "{" +
            "Rows='" + Rows + '\'' +
            ", pageNum='" + pageNum + '\'' +
            '}';
  }

  private void getdata() {
    Map<String, String> params = new HashMap<>();
    params.put("body", toString());
    params.put("siteId", Constant.SITEID);
    // The token comes from the app-wide login bean, so a stored login has to be present when this
    // screen loads.
    params.put("token", App.getInstance().getLoginBean().getData().getToken());
    OkHttpUtils.post().url(Constant.ARCHIVES).params(params).build().execute(new GenericsCallback<ArchivesBean>(new JsonGenericsSerializator()) {
      {
        if (Boolean.FALSE) {
          System.out.println(AntilazyLoad.str);
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        // A network or parse failure only shows a toast and leaves the list empty.
        ToastUtils.toastS(ProfessionalActivity.this, "请求失败");
      }

      @Override
      public void onResponse(ArchivesBean response, int id) {
        // Code "100" means the account was signed in elsewhere: the screen finishes instead of
        // showing data, and the event lets subscribers react.
        if ("100".equals(response.getCode())) {
          ToastUtils.toastS(ProfessionalActivity.this, "您的账号在其它端口登录,请重新登录");
          EventBus.getDefault().post(new MessageDataEvent("100"));
          finish();
        } else {
          // Every other code, including other error codes, is treated as data, and the layout
          // manager and adapter are attached here.
          adapter = new PublicNeedsAdapter(ProfessionalActivity.this, response.getData());
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProfessionalActivity.this);
          linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          archivesList.setLayoutManager(linearLayoutManager);
          archivesList.setAdapter(adapter);
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // The page name matches onPause so Umeng can pair the start and end of the visit.
    MobclickAgent.onPageStart("专业");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("专业");
  }
}
