/*
 * Shows the public-needs (公需) archive list from the server in a RecyclerView. onCreate binds the
 * views, sets up the title bar and starts getdata. getdata sends an asynchronous POST whose body
 * text comes from toString, along with the site id and the logged-in user's token. The callback
 * either ends the screen when the account is signed in elsewhere, or builds the adapter from the
 * response data. onResume and onPause report page start and end to analytics under the same page
 * name.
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

public class PublicNeedsActivity extends BaseActivity {

    /**
     * toString serializes these two values into the request body; nothing changes them, so every
     * request asks for rows "5" at page "0".
     */
    String Rows = "5";
    String pageNum = "0";
    private PublicNeedsAdapter adapter;
    @BindView(R.id.archives_list)
    RecyclerView archivesList;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;

    /**
     * Boolean.FALSE unboxes to false, so this branch never runs; it only references
     * AntilazyLoad.str.
     */
    public PublicNeedsActivity() {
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
        // Binding has to come before the view calls below, because title, more_back and
        // shoppingCar stay null until ButterKnife fills them.
        ButterKnife.bind(PublicNeedsActivity.this);
        // The request is asynchronous, so the list stays empty until onResponse attaches an
        // adapter.
        getdata();
        title.setVisibility(View.VISIBLE);
        title.setText("公需");
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.public_needs_activity;
    }


    /**
     * Produces the request body text, for example {Rows='5', pageNum='0'} with the current field
     * values.
     */
    @Override
    public String toString() {
        return "{" +
                "Rows='" + Rows + '\'' +
                ", pageNum='" + pageNum + '\'' +
                '}';
    }


    private void getdata() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        // The token is read from the current login, and this call chain expects the login bean and
        // its data to be present.
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.
                post().
                url(Constant.ARCHIVES).
                params(map).
                build().
                execute(new GenericsCallback<ArchivesBean>(new JsonGenericsSerializator()) {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.str);
                        }
                    }

                    // Network or parse failures leave the list empty and show a message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.toastS(PublicNeedsActivity.this, "请求失败");
                    }

                    @Override
                    public void onResponse(final ArchivesBean response, int id) {
                        // According to the toast, code "100" means the account was signed in from
                        // another client. A MessageDataEvent("100") is posted so EventBus
                        // subscribers can react, and then this screen closes.
                        if ("100".equals(response.getCode())) {
                            ToastUtils.toastS(PublicNeedsActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            finish();
                        } else {
                            // Each successful response builds a new adapter over
                            // response.getData() with a vertical linear layout.
                            adapter = new PublicNeedsAdapter(PublicNeedsActivity.this, response.getData());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PublicNeedsActivity.this);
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
        // This page name has to match the one in onPageEnd so analytics can pair the start and end
        // calls.
        MobclickAgent.onPageStart("公需");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("公需");
    }
}
