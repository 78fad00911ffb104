/*
 * One tab of the user's course list. The dataSource argument from newInstance picks a study-status
 * filter. Pull-to-refresh and load-more call information, which posts page, row and status to
 * Constant.MYCOURSE together with the login token. Results go into rowsBeen, the list shared with
 * MyCourseFragmentAdapter, and tapping a row opens CourseDetailsActivity with from "2". A response
 * code of "100" posts MessageDataEvent("100") on EventBus and finishes the host activity instead
 * of updating the list.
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

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.MyCourseFragmentAdapter;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.MyCourseBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.CourseDetailsActivity;
import com.renvarix.edu.mobile.utils.DividerItemDecoration;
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

/**
 * 我的课程的一页: 0 全部, 1 未学习, 2 学习中, 3 已学完. 点击课程进入课程详情 (from "2", 可播放课件).
 */
public class MyCourseFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String ARG_DATASOURCE = "dataSource";
    /**
     * Indexed by the dataSource argument: 0 sends an empty status and 1 to 3 send "01" to "03";
     * any other argument throws ArrayIndexOutOfBoundsException in onCreateView.
     */
    private static final String[] STUDYSTATUS = {"", "01", "02", "03"};
    String studystatus;
    int row = 10;
    /**
     * Page number sent in the body: onRefresh resets it to 0, and a successful refresh sets it to
     * 1. Each successful load-more sends the current value and then adds one.
     */
    int page = 0;
    SwipeToLoadLayout swipeToLoadLayout;
    MyCourseFragmentAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and appended in place and never reassigned.
     */
    List<MyCourseBean.DataBean.ResultBean.RowsBean> rowsBeen = new ArrayList<>();

    public static Fragment newInstance(int data) {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATASOURCE, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.constant_fragment, container, false);
        // Arguments are set only by newInstance; a fragment created any other way has null
        // arguments here.
        studystatus = STUDYSTATUS[getArguments().getInt(ARG_DATASOURCE)];
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        RecyclerView swipeTarget = view.findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new MyCourseFragmentAdapter(getActivity(), rowsBeen);
        adapter.setOnItemClickListener(new MyCourseFragmentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data, MyCourseBean.DataBean.ResultBean.RowsBean rowsBean) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", rowsBean.getId());
                bundle.putString("from", "2");
                startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtras(bundle));
            }
        });
        swipeTarget.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so the refreshing state is set after the current layout pass, once
        // swipeToLoadLayout is attached.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * The request body is this string, e.g. page 1, row 10 and status "02" give {page=1, row=10,
     * studystatus='02'}; changing the format changes what the server receives.
     */
    @Override
    public String toString() {
        return "{" +
                "page=" + page +
                ", row=" + row +
                ", studystatus='" + studystatus + '\'' +
                '}';
    }

    /**
     * isRefresh chooses between replacing and appending: true clears rowsBeen and sets page to 1,
     * while false increments page. Both happen only after a response whose code is not "100".
     */
    public void information(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("body", this.toString());
        map.put("siteId", Constant.SITEID);
        // The token is read from App's stored login data on every request.
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        OkHttpUtils.post()
                .url(Constant.MYCOURSE)
                .params(map)
                .build()
                .execute(new GenericsCallback<MyCourseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ToastUtils.toastS(getActivity(), "请求失败");
                        }
                        // Both indicators are stopped on failure so the layout does not stay stuck
                        // in a loading state.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onResponse(MyCourseBean response, int id) {
                        // Code "100" skips the list update and leaves both indicators as they are,
                        // since the activity is being finished.
                        if ("100".equals(response.getCode())) {
                            if (getActivity() != null) {
                                ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            }
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            if (isRefresh) {
                                rowsBeen.clear();
                                page = 1;
                            } else {
                                page++;
                            }
                            // Rows are appended only when both data and rows are present; a
                            // response with no rows still advances page.
                            if (response.getData() != null && response.getData().getResult().getRows() != null) {
                                rowsBeen.addAll(response.getData().getResult().getRows());
                            }
                            adapter.notifyDataSetChanged();
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Trace: a refresh sends page=0 and on success sets page to 1; the next load-more sends
        // page=1, after which page becomes 2.
        page = 0;
        information(true);
    }

    @Override
    public void onLoadMore() {
        information(false);
    }
}
