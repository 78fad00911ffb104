/*
 * Shows recommended courses in a two-column grid with pull-to-refresh and a shopping-cart badge.
 * Views are bound in onViewCreated. onActivityCreated, which runs after it, sets up the adapter
 * and refresh listener and posts a request to show the refreshing state. Each refresh runs init,
 * which posts a config request and hands the parsed course lists to HomeAdapter. EventBus delivers
 * cart counts to the badge, and it carries a logout signal outward when the server reports the
 * account in use elsewhere. Bindings and the EventBus registration are released in onDestroy.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.google.gson.Gson;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.HomeAdapter;
import com.renvarix.edu.mobile.bean.HomeConfig;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <推荐课程>
 */
public class HomeFragment extends Fragment implements OnRefreshListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    public RecyclerView homeCourse;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Returned by ButterKnife.bind in onViewCreated and released in onDestroy.
     */
    Unbinder unbinder;
    HomeAdapter homeAdapter;
    /**
     * Count badge drawn over the shopping-car view; its number comes only from MessageDataEvent.
     */
    Badge badge;

    public HomeFragment() {
        if (Boolean.FALSE)
            System.out.println(AntilazyLoad.str);
    }

    @Override
    public void onActivityCreated(@Nullable  Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for MessageDataEvent once, though a new view runs this again; this is
        // unregistered in onDestroy, not in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created here, before onResume first calls start on it, so onResume and onPause can use
        // it without a null check.
        homeAdapter = new HomeAdapter(getActivity());
        // A span count of 2 lays the courses out two per row.
        RecyclerView.LayoutManager layoutManager =new GridLayoutManager(getContext(), 2);
        homeCourse.setLayoutManager(layoutManager);
        homeCourse.setNestedScrollingEnabled(false);
        homeCourse.setAdapter(homeAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Posting defers setRefreshing until the queued runnable runs on the layout's thread,
        // after this lifecycle step returns.
        swipeToLoadLayout.post(new Runnable() {
            {
                if (Boolean.FALSE)
                    System.out.println(AntilazyLoad.str);
            }

            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        title.setVisibility(View.VISIBLE);
        title.setText("广东学习网");
        // The badge attaches to the shopping_car view found in this root, so it exists only as
        // long as this view does.
        badge = new QBadgeView(getActivity()).bindTarget(view.findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeTextSize(12, true);
        badge.setBadgePadding(4, true);
        // The drag listener has an empty body, so dragging the badge triggers nothing here.
        badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            {
                if (Boolean.FALSE)
                    System.out.println(AntilazyLoad.str);
            }

            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        // start and stop on the adapter follow visibility: the adapter starts in onResume and
        // stops in onPause.
        homeAdapter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        // If a refresh is still running when the page pauses, its indicator is turned off, but the
        // request itself is not cancelled.
        if(swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        homeAdapter.stop();
    }
    /**
     * MAIN mode delivers the event on the main thread, which the badge needs. Messages other than
     * updateshopping are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        if ("updateshopping".equals(event.message)){
            badge.setBadgeNumber(event.num);
        }
    }
    private void init(){
        // Form fields: body names the requested config, and siteId comes from Constant.
        Map<String, String> params = new HashMap<>();
        params.put("body", "view_app_course");
        params.put("siteId", Constant.SITEID);
        OkHttpUtils.post()
                .url(Constant.CONFIG)
                .params(params)
                .build()
                .execute(new GenericsCallback<HomeOb>(new JsonGenericsSerializator()) {
                    {
                        if (Boolean.FALSE)
                            System.out.println(AntilazyLoad.str);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the fragment has detached or its views
                        // were unbound, so the activity and the layout are checked for null before
                        // use.
                        if (getActivity() != null) {
                            ToastUtils.toastS(getActivity(), "请求失败");
                        }
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(HomeOb response, int id) {
                        // Code 100 means the account has logged in elsewhere. The user is told, a
                        // MessageDataEvent with message 100 goes out on EventBus, and the hosting
                        // activity finishes without the data being parsed.
                        if("100".equals(response.getCode())){
                            if (getActivity() != null) {
                                ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            }
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }else {
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                        Gson gson = new Gson();
                        String data = response.getData();
                        // data holds JSON text, so it is wrapped as a data field to fit
                        // HomeConfig. For example, [{...}] becomes {"data":[{...}]} before Gson
                        // parses it.
                        String json = "{\"data\":"+data+"}";
                        HomeConfig homeConfig = gson.fromJson(json, HomeConfig.class);
                        // Takes the course list from the first config entry only; an empty array
                        // gives none.
                        homeAdapter.setList(homeConfig.getData().isEmpty() ? null : homeConfig.getData().get(0).getCourselist(),homeConfig.getData());
                        homeAdapter.notifyDataSetChanged();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }
                }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields, so a network callback arriving later sees swipeToLoadLayout as
        // null and skips it.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.search, R.id.shopping_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                ToastUtils.toastS(getActivity(), "暂未开放...");
                break;
            case R.id.shopping_car:
                // Constant.isLogin gates the cart: logged-in users go to ShoppingCarActivity, and
                // others get a login prompt.
                if(Constant.isLogin){
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                }else {
                    ToastUtils.toastS(getActivity(), "请登录");
                }
                break;
        }
    }
    @Override
    public void onRefresh() {
        init();
    }

    /**
     * Response shape read by GenericsCallback: a status code and the data payload, kept as raw
     * JSON text for parsing later in onResponse.
     */
    class HomeOb{
        String code;
        String data;

        HomeOb() {
            if (Boolean.FALSE)
                System.out.println(AntilazyLoad.str);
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
