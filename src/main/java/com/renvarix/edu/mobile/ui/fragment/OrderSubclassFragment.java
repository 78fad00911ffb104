/*
 * Shows one order-status list as a paged RecyclerView inside a SwipeToLoadLayout, with the status
 * string passed in through the newInstance arguments. The refresh and load-more listener callbacks
 * both call information, which posts the fragment's toString text plus the login token to the
 * orders endpoint. On success it replaces or extends the dataBeen list and moves the page counter
 * index. EventBus messages about a cancelled or deleted order, and activity creation, set the
 * layout's refreshing state on the UI thread. Views are bound in onViewCreated and nulled by
 * unbind in onDestroy, so network callbacks that land later check the layout for null.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.OrderSubclassAdapter;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.OrderSubclassBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own refresh and load-more listener; onViewCreated registers it for both.
 */
public class OrderSubclassFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String ARG_DATASOURCE = "dataSource";
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Page counter sent in the request body: 0 when a refresh request goes out, 1 after a
     * successful refresh, then one more for each successful load-more.
     */
    public int index = 0;
    /**
     * Rows per page, sent with each request and used to recompute index after a failed refresh.
     */
    private int pageSize = 10;

    /**
     * Set from login data in onCreate; with no logged-in user it stays null and appears as
     * userId='null' in the request body.
     */
    public String userId;
    public String siteId = Constant.SITEID;
    /**
     * Filled from the dataSource argument in onViewCreated and sent as the order-status filter.
     */
    public String ordStatus;
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView newRecycerview;
    /**
     * Rows handed to the adapter; information clears this list on refresh and appends each
     * returned page to it.
     */
    List<OrderSubclassBean.DataBean> dataBeen = new ArrayList<>();
    OrderSubclassAdapter orderSubclassAdapter;
    /**
     * Overwritten on each request only when login data exists, so otherwise it keeps its earlier
     * value, or null.
     */
    String token;

    public OrderSubclassFragment() {
        // fastdex anti-lazy-load hook, never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    /**
     * Stores dataSource under ARG_DATASOURCE, where onViewCreated reads it back as ordStatus; the
     * bare constructor leaves the fragment without arguments.
     */
    public static Fragment newInstance(String dataSource) {
        OrderSubclassFragment orderSubclassFragment = new OrderSubclassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATASOURCE, dataSource);
        orderSubclassFragment.setArguments(args);
        return orderSubclassFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events for
        // the fragment's whole created lifetime.
        EventBus.getDefault().register(this);
        // getData() is null when nobody is logged in, and userId then stays null.
        if(App.getInstance().getLoginBean().getData()!=null){
            userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.constant_fragment, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Needs the arguments set by newInstance; getArguments() is null on a fragment made with
        // the plain constructor.
        ordStatus = getArguments().getString(ARG_DATASOURCE);

        newRecycerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given dataBeen, which information later clears or extends before calling
        // notifyDataSetChanged.
        orderSubclassAdapter = new OrderSubclassAdapter(getActivity(),dataBeen);
        orderSubclassAdapter.fragment = this;
        newRecycerview.setAdapter(orderSubclassAdapter);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View.post runs the Runnable later on the UI thread, once the view is attached, rather
        // than during activity creation.
        swipeToLoadLayout.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled: the host activity closes when that result returns,
        // whatever resultCode it carries.
        switch (requestCode) {
            case 1:
                getActivity().finish();
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the layout can be touched directly; messages
     * other than the cancel-order and delete-order refresh texts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        if ("取消订单，刷新列表".equals(event.message)){
            swipeToLoadLayout.post(new Runnable() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });

        }else if("删除订单，刷新列表".equals(event.message)){
            swipeToLoadLayout.post(new Runnable() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public String toString() {
        // Used as the request body, e.g. {siteId='…', userId='…', pageSize=10, index=0,
        // ordStatus='…'} for a refresh; null fields print as null.
        return "{" +
                "siteId='" + siteId + '\'' +
                ", userId='" + userId + '\'' +
                ", pageSize=" + pageSize +
                ", index=" + index +
                ", ordStatus='" + ordStatus + '\'' +
                '}';
    }

    /**
     * Fetches one page; isRefresh replaces the list, otherwise appends. Like onCreate, the token is
     * read only when login data exists.
     */
    public void information(final boolean isRefresh){
        if(App.getInstance().getLoginBean().getData()!=null){
            token = App.getInstance().getLoginBean().getData().getToken();
        }
        // token may be null here when no login data has ever been read.
        Map<String, String> data = new HashMap<>();
        data.put("body", toString());
        data.put("token", token);
        // The call is asynchronous: information returns before either callback runs, and both
        // callbacks update the list and the view fields.
        OkHttpUtils.post().url(Constant.GETORDERS)
                .params(data)
                .build()
                .execute(new GenericsCallback<OrderSubclassBean>(new JsonGenericsSerializator()) {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.str);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The binding sets swipeToLoadLayout to null on unbind, so a reply
                        // arriving after onDestroy skips the indicators.
                        if (swipeToLoadLayout != null){
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // A failed refresh keeps the rows shown, so the counter goes back to the
                        // pages they fill and load-more asks for the next one.
                        if (isRefresh){
                            // For example 23 rows give (23 + 9) / 10 = 3, and an empty list gives
                            // 0, the first page.
                            index = (dataBeen.size() + pageSize - 1) / pageSize;
                        }
                    }

                    @Override
                    public void onResponse(OrderSubclassBean response, int id) {
                        // Code "100" shows a toast asking the user to log in again, broadcasts a
                        // MessageDataEvent carrying "100" and closes the host activity; the list
                        // and index stay as they were.
                        if ("100".equals(response.getCode())) {
                            // getActivity() is null once the fragment is detached, so both
                            // activity calls are guarded.
                            if (getActivity() != null) {
                                ToastUtils.toastS(getActivity(),"您的账号在其它端口登录,请重新登录");
                            }
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }else {
                            // A refresh went out with index 0, so success sets it to 1; load-more
                            // adds one, e.g. a refresh then two load-mores leave index 3, even if
                            // a page came back empty.
                            if (isRefresh){
                                dataBeen.clear();
                                index =1;
                            }else{
                                index++;
                            }
                            // Null data leaves the list as it was, but index has already moved.
                            if (response.getData()!= null){
                                dataBeen.addAll(response.getData());
                            }
                            orderSubclassAdapter.notifyDataSetChanged();
                            if (swipeToLoadLayout != null){
                                swipeToLoadLayout.setRefreshing(false);
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }

                    }
                });    }

    @Override
    public void onLoadMore() {
        information(false);
    }

    @Override
    public void onRefresh() {
        // Resetting index first makes the request body ask for the first page; if the request
        // fails, onError recomputes index from the rows still shown.
        index = 0;
        information(true);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume to time how long this page is visible.
        MobclickAgent.onPageEnd("OrderSubclassFragment");
        // Stops any indicator still running when the fragment leaves the screen; nothing cancels
        // the request, and its callback resets the indicators again.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderSubclassFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // unbind nulls swipeToLoadLayout and newRecycerview, which is why the network callbacks
        // check the layout for null.
        unbinder.unbind();
    }
}
