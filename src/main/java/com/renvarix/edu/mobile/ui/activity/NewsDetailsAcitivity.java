/*
 * Shows one news item. onCreate binds the views, reads the item id from the launching intent and
 * calls data, which posts that id and fills the title, time, author and HTML body from the reply.
 * A progress bar is shown during the request and hidden on failure or on a normal reply. A reply
 * whose code is "100" instead shows a notice to log in again, posts a MessageDataEvent with that
 * code on the default EventBus and closes the screen. onResume and onPause record page start and
 * end under the same page name.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.InforantionDeatailsBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailsAcitivity extends BaseActivity {

   
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.news_title_time)
    TextView newsTitleTime;
    @BindView(R.id.news_title_type)
    TextView newsTitleType;
    @BindView(R.id.news_context)
    WebView newsContext;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingcar;
    /**
     * Item id taken from the intent extra "id"; data sends it as the request body, so it must be
     * set before data runs.
     */
    String id;
    @Override
    protected int getLayoutResId() {
        return R.layout.news_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any field use below, because the view fields stay null until
        // then.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("资讯详情");
        more_back.setVisibility(View.VISIBLE);
        shoppingcar.setVisibility(View.GONE);
        id = getIntent().getExtras().getString("id") ;
        data();

    }
  //返回
    @OnClick(R.id.more_back)
    public void back(){
        finish();
    }

    @Override
    public void onResume(){
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the start and end are
        // paired.
        MobclickAgent.onPageStart("资讯详情"); //统计页面
    }
    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("资讯详情");
    }
    /**
     * 数据查询
     */
    public void data(){

        //网络请求
        Map<String, String> params = new HashMap<>();
        params.put("body",id);
        //bar对话框
        progressbar.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("http://api.edu-portal.example/edu-gateway/channel/newsinfo")
                .params(params)
                .build()
                .execute(new GenericsCallback<InforantionDeatailsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressbar.setVisibility(View.GONE);
                        ToastUtils.toastS(NewsDetailsAcitivity.this, "请求失败");
                    }
                        @Override
                        public void onResponse(InforantionDeatailsBean response, int id) {
                            // In the code "100" branch the progress bar is not hidden, because the
                            // activity finishes right after the notice.
                            if ("100".equals(response.getCode())) {
                                ToastUtils.toastS(NewsDetailsAcitivity.this,"您的账号在其它端口登录,请重新登录");
                                EventBus.getDefault().post(new MessageDataEvent("100"));
                                NewsDetailsAcitivity.this.finish();
                            } else {
                   progressbar.setVisibility(View.GONE);
                                // Title, creation time and author all come from data.info of the
                                // reply; the author goes into the field named for the type.
                                newsTitle.setText(response.getData().getInfo().getTitle());
                                newsTitleTime.setText(response.getData().getInfo().getCreatetime());
                                newsTitleType.setText(response.getData().getInfo().getAuthor());
                                newsContext.setVerticalScrollBarEnabled(true);//垂直滚动条可用
                                newsContext.setHorizontalScrollBarEnabled(false);//水平滚动条不可用
                                // Single-column layout fits the HTML to the screen width, which
                                // goes with the disabled horizontal scroll bar.
                                newsContext.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                // With a null base URL the HTML string is loaded as about:blank
                                // content, so relative resource paths inside it have nothing to
                                // resolve against.
                                newsContext.loadDataWithBaseURL(null, response.getData().getInfo().getContent(), "text/html", "UTF-8",null);  }

                        }
                });
    }



}
