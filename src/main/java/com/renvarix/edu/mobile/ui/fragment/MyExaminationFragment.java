/*
 * Shows the user's exams in a pull-to-refresh list, filtered by exam status according to the type
 * passed to newInstance. onViewCreated maps that type to examstatusList and sets up the
 * RecyclerView. onActivityCreated starts the first refresh, and reaching the bottom of the list
 * starts a load-more. Both paths call information(), which posts toString() as the body and then
 * either replaces or extends dataBeen, sharing the page counter between calls.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.MyExaminationAdapter;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.MyExaminationBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.DividerItemDecoration;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnLoadMoreListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.OnRefreshListener;
import com.renvarix.edu.mobile.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：我的考试
 */
public class MyExaminationFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String ARG_DATASOURCE = "dataSource";
             /**
              * Sent as its own parameter, outside the body.
              */
             String siteId = Constant.SITEID;
             int row = 10;
             int page = 0;
             /**
              * Stays null until onViewCreated sets it; a type outside 0 to 3 leaves it null, which
              * the body then writes as examstatusList=null.
              */
             String[] examstatusList;

        @BindView(R.id.swipe_target)
        RecyclerView swipeTarget;
        @BindView(R.id.swipeToLoadLayout)
        SwipeToLoadLayout swipeToLoadLayout;

    MyExaminationAdapter adapter;

    List<MyExaminationBean.DataBean> dataBeen = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.constant_fragment, container, false);
        ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int type = getArguments().getInt(ARG_DATASOURCE);

        // Type 0 asks for all three status codes together, and types 1 to 3 ask for one code each.
        switch (type) {
            case 0:
                examstatusList = new String[]{"01", "03", "02"};
                break;
            case 1:
                examstatusList = new String[]{"01"};
                break;
            case 2:
                examstatusList = new String[]{"03"};
                break;
            case 3:
                examstatusList = new String[]{"02"};
                break;
            default:
                break;
        }
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Description：初始化RecyclerView的方法
     */
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        adapter = new MyExaminationAdapter(getActivity(), dataBeen);
        swipeTarget.setAdapter(adapter);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // When scrolling stops and the list cannot move further down (direction 1), the layout is
        // put into load-more so the next page is fetched from the bottom edge.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The idle check keeps a load-more from firing repeatedly during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }


    public static Fragment newInstance(int data) {
        MyExaminationFragment fragment = new MyExaminationFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATASOURCE, data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public String toString() {
        // Produces a key=value body rather than JSON, for example {page=0, examstatusList=[01, 03,
        // 02], row=10} on the first refresh of type 0.
        return "{" +
                "page=" + page +
                ", examstatusList=" + Arrays.toString(examstatusList) +
                ", row=" + row +
                '}';
    }


    /**
     * Description：网络请求数据
     */
    public void information(final boolean isRefresh) {
        //封装入参参数
        Map<String, String> map = new HashMap<>();
        // Read at call time, so the body carries the current page and filter.
        map.put("body", this.toString());
        map.put("siteId", this.siteId);
        map.put("token", App.getInstance().getLoginBean().getData().getToken());

        OkHttpUtils.post()
                .url(Constant.MYEXAMINATION)
                .params(map)
                .build()
                .execute(new GenericsCallback<MyExaminationBean>(new JsonGenericsSerializator()) {

                             @Override
                             public void onError(Call call, Exception e, int id) {

                                 // Shows the exception message and stops the indicators; page is
                                 // unchanged, so a retry asks for the same page again.
                                 if (getActivity() != null) {
                                     ToastUtils.toastL(getActivity(), e.getMessage());
                                 }
                                 if (swipeToLoadLayout != null) {
                                     swipeToLoadLayout.setRefreshing(false);
                                     swipeToLoadLayout.setLoadingMore(false);
                                 }

                             }

                             @Override
                             public void onResponse(MyExaminationBean response, int id) {
                                 // Code "100" is the forced-logout case: the fragment posts
                                 // MessageDataEvent("100") and closes the host activity, leaving
                                 // the list and page as they were.
                                 if ("100".equals(response.getCode())) {
                                     if (getActivity() != null) {
                                         ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                                     }
                                     EventBus.getDefault().post(new MessageDataEvent("100"));
                                     if (getActivity() != null) {
                                         getActivity().finish();
                                     }
                                 } else {
                                     // A refresh replaces the list and sets page to 1; a load-more
                                     // appends and advances page, even when the reply has no data.
                                     if (isRefresh) {
                                         dataBeen.clear();
                                         page = 1;
                                     } else {
                                         page++;
                                     }
                                     if (response.getData() != null) {
                                         dataBeen.addAll(response.getData());
                                     }
                                     adapter.notifyDataSetChanged();
                                     if (swipeToLoadLayout != null) {
                                         swipeToLoadLayout.setRefreshing(false);
                                         swipeToLoadLayout.setLoadingMore(false);
                                     }
                                 }

                             }

                         }

                );
    }

    @Override
    public void onLoadMore() {
        information(false);
    }

    @Override
    public void onRefresh() {
        // Reset so that the refresh body asks for page 0; the reply then sets page to 1.
        page = 0;
        information(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyExaminationFragment");
        // Stops indicators left running when the screen is paused; requests already sent still
        // complete.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyExaminationFragment");
    }
}
