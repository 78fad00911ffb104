/*
 * Shows the paged news list for one category id that arrives through the fragment arguments.
 * Pull-to-refresh and load-more from SwipeToLoadLayout both call information(), which posts this
 * fragment's toString() (pager plus id) to the list endpoint. Replies update the page counter and
 * add items to newslistBeanList, and a Handler message then hands the whole list to the adapter. A
 * refresh indicator is started once the activity is created, the load-more indicator starts when
 * scrolling stops at the bottom, and tapping an item opens the details screen with that item's id.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.NewSubclassAdapter;
import com.renvarix.edu.mobile.bean.InformationBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.Pager;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.activity.NewsDetailsAcitivity;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NewsSubclassFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    RecyclerView newRecycerview;
    private NewSubclassAdapter newSubclassAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private static final String ARG_DATASOURCE = "dataSource";
    /**
     * Holds every item loaded so far across pages; only a refresh reply clears it.
     */
    List<InformationBean.DataBean.NewslistBean> newslistBeanList = new ArrayList();
    /**
     * Empty until onViewCreated reads the argument; it must be set before any request, because it
     * is part of the request body.
     */
    public String id = "";
    /**
     * Set to 1 after a refresh reply and increased by one after each load-more reply.
     */
    private int page = 0;

    Pager pager = new Pager();

    public static Fragment newInstance(String smartTypeId) {
        Fragment fragment = new NewsSubclassFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DATASOURCE, smartTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Builds the request body, for example with id "abc" it reads {pager=<pager text>, id='abc'},
     * so any change here changes what the server receives.
     */
    @Override
    public String toString() {
        return "{" +
                "pager=" + pager.toString() +
                ", id='" + id + '\'' +
                '}';
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Message 1 is the only code sent in this class; any other code shows a "data error" toast.
     */
    private Handler mListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Passes the full accumulated list, not just the newest page, so the adapter
                    // always holds everything loaded.
                    newSubclassAdapter.allList(newslistBeanList);
                    newSubclassAdapter.notifyDataSetChanged();

                    break;
                default:
                    ToastUtils.toastS(getActivity(), "数据错误");
                    break;
            }
            super.handleMessage(msg);
        }

    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_subclass_fragments, container, false);
        newRecycerview = view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments exist only when the fragment was created through newInstance.
        id = getArguments().getString(ARG_DATASOURCE);
        init();
    }

    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newRecycerview.setLayoutManager(linearLayoutManager);
        newSubclassAdapter = new NewSubclassAdapter(getActivity());
        newRecycerview.setAdapter(newSubclassAdapter);


        newRecycerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 checks downward scrolling, so this triggers only when the list has
                // stopped at its bottom edge.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        newSubclassAdapter.setOnItemClickListener(new NewSubclassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, InformationBean.DataBean.NewslistBean data) {
                startActivity(new Intent(getActivity(), NewsDetailsAcitivity.class).putExtra("id",data.getId()));
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers the call until the layout has been attached and laid out, so the refresh
        // indicator can show.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // The body is built from the pager as it is when the call starts, before the reply changes
        // the page. Trace: refresh sends page 0 and its reply sets 1; load-more then sends 1 and
        // its reply sets 2.
        map.put("body", toString());
        OkHttpUtils.post().url(Constant.INFORMATION_LIST)
                .params(map)
                .build()
                .execute(new GenericsCallback<InformationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ToastUtils.toastL(getActivity(), e.getMessage());
                        }
                        // The layout is assigned in onCreateView; this check skips stopping the
                        // indicators if the reply comes before that.
                        if (swipeToLoadLayout!=null){
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(InformationBean response, int id) {
                        // Handled the same way as on the category screen: notify the user,
                        // broadcast "100" and close the activity.
                        if ("100".equals(response.getCode())){
                            if (getActivity() != null) {
                                ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            }
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }else {
                        // A refresh empties the list before new items are added, so reloading does
                        // not duplicate entries.
                        if (isRefresh) {
                            newslistBeanList.clear();
                            page = 1;
                            pager.setPage(page);
                        } else {
                            page++;
                            pager.setPage(page);
                        }
                        // Even with null data the page still advances and the adapter is notified.
                        if (response.getData() != null){
                            newslistBeanList.addAll(response.getData().getNewslist());
                        }

                        Message msg = Message.obtain();
                        msg.what = 1;
                        mListHandler.sendMessage(msg);
                        if (swipeToLoadLayout!=null){
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        information(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 here makes the refresh request ask for the first page, whatever the
        // counter was before.
        pager.setPage(0);
        information(true);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops both indicators when the fragment pauses so they do not stay on; a later reply
        // also stops them.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
