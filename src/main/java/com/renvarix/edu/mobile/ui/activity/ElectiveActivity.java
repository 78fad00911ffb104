/*
 * Shows a list fetched once when the screen opens. onCreate binds the views, starts getdata and
 * sets up the title bar. getdata posts the paging values from toString, with the site id and
 * session token, to the archives endpoint. When the answer arrives it attaches a vertical list
 * with a PublicNeedsAdapter over the returned data, while a code 100 answer posts a
 * session-conflict event and closes the screen instead.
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

public class ElectiveActivity extends BaseActivity  {

    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.archives_list)
    RecyclerView archivesList;

    /**
     * Paging values sent in the body; within this class they stay at 5 rows and page 0.
     */
    String Rows = "5";//	分页大小
    String pageNum = "0";//	第几页

    public ElectiveActivity() {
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
        // getdata only starts the request; the list is filled later, when the callback runs.
        getdata();
        title.setVisibility(View.VISIBLE);
        title.setText("选修");
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
    }
    private PublicNeedsAdapter adapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.public_needs_activity;
    }

    @Override
    public String toString() {
        // Builds the body with single-quoted values, e.g. {Rows='5', pageNum='0'}, which is sent
        // as the body parameter.
        return "{" +
                "Rows='" + Rows + '\'' +
                ", pageNum='" + pageNum + '\'' +
                '}';
    }

    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());

        OkHttpUtils.post().url(Constant.ARCHIVES).params(map).build().execute(new GenericsCallback<ArchivesBean>(new JsonGenericsSerializator()) {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a toast is shown; the list gets no adapter and stays empty.
                ToastUtils.toastS(ElectiveActivity.this, "请求失败");
            }

            @Override
            public void onResponse(ArchivesBean response, int id) {
                if ("100".equals(response.getCode())) {
                    ToastUtils.toastS(ElectiveActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent("100"));
                    finish();
                } else {
                    // Each successful response builds a new adapter and a new vertical layout
                    // manager and replaces whatever the list held.
                    adapter = new PublicNeedsAdapter(ElectiveActivity.this, response.getData());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ElectiveActivity.this);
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
        //友盟统计 页面统计方法
        MobclickAgent.onPageStart("选修");
    }
    @Override
    public void onPause() {
        super.onPause();
        //友盟统计 页面统计方法
        MobclickAgent.onPageEnd("选修");
    }
}
