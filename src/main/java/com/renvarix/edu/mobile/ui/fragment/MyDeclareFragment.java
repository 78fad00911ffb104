/*
 * Shows the signed-in user's course declarations in a pull-to-refresh list that also loads more
 * pages. newInstance stores a list type, and onViewCreated turns it into a status filter on the
 * inner Credit object. onActivityCreated then starts the first refresh. Each refresh or load-more
 * calls information(), which posts toString() as the request body and then either replaces or
 * extends creditListBeen before redrawing the adapter. While the fragment is started, EventBus
 * year choices change the year filter and trigger a new refresh.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.DeclareAdapter;
import com.renvarix.edu.mobile.bean.DeclareBean;
import com.renvarix.edu.mobile.bean.EventBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.SIMCardInfo;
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
 * Description：课程申报
 */
public class MyDeclareFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Argument key under which newInstance stores the list type, read back in onViewCreated.
     */
    private static final String ARG_DATASOURCE = "dataSource";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    DeclareAdapter adapter;
    /**
     * row and page are written into the request body by toString(. page counts the pages already
     * loaded, so it is also the zero-based index of the next page requested: a refresh sends 0 and
     * the reply sets 1, then a load-more sends 1 and its reply sets 2.
     */
    int row = 10;
    int page = 0;
    @Override
    public String toString() {
        return "{\"credit\":" + credit.toString() +
                ", \"rows\":" + row +
                ", \"page\":" + page +
                '}';
    }

    Credit credit = new Credit();

    List<DeclareBean.DataBean.CreditListBean> creditListBeen = new ArrayList<>();

    /**
     * Filter fields nested in the request body; its toString quotes the three string fields but
     * writes year bare, so a null year is sent as a JSON null.
     */
    class Credit {
        @Override
        public String toString() {
            return "{\"userid\":\"" + userid + "\", \"siteId\":\"" + siteId + "\", \"creditstatus\":\"" + creditstatus + "\", \"year\":" + year + '}';
        }

        String userid;
        String siteId;
        String creditstatus;
        String year;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getCreditstatus() {
            return creditstatus;
        }

        public void setCreditstatus(String creditstatus) {
            this.creditstatus = creditstatus;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so year events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.constant_fragment, container, false);
        // Binding must come first, because the annotated view fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set only by newInstance, so a fragment created any other way fails here.
        int type = getArguments().getInt(ARG_DATASOURCE);
        credit.setSiteId(Constant.SITEID);
        // Needs a logged-in user, since the id is read through the stored login bean.
        credit.setUserid(App.getInstance().getLoginBean().getData().getUserinfo().getId());
        // Type 0 clears both status and year, types 1 to 3 set one status code each, and any other
        // value leaves the filter untouched.
        switch (type) {
            case 0:
                credit.setCreditstatus(null);
                credit.setYear(null);
                break;
            case 1:
                credit.setCreditstatus("01");
                break;
            case 2:
                credit.setCreditstatus("09");
                break;
            case 3:
                credit.setCreditstatus("02");
                break;
            default:
                break;
        }
        // Runs after the filter is set up; the adapter wraps creditListBeen itself, which is why
        // later changes to that list only need notifyDataSetChanged.
        init();
    }

    /**
     * 当上一个开启事件的页面点击时接受传值的地方
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean data) {
        // "全部" is the all choice and removes the year filter; any other codename is sent as the
        // year exactly as received.
        if ("全部".equals(data.getCodename())) {
            credit.setYear(null);
        } else {
            credit.setYear(data.getCodename());
        }
        // Posted so the layout is ready before it enters the refreshing state, for which this
        // fragment is the registered listener.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Description：初始化View
     */
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        adapter = new DeclareAdapter(getActivity(), creditListBeen);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so that the first refresh starts only after the view is attached.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    public static Fragment newInstance(int data) {
        MyDeclareFragment fragment = new MyDeclareFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATASOURCE, data);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Description：网络请求数据
     */
    public void information(final boolean isRefresh) {
        SIMCardInfo siMCardInfo = new SIMCardInfo(getActivity());
        final Map<String, String> map = new HashMap<>();
        map.put("mid", siMCardInfo.getImei());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("isCustom", "true");
        map.put("serviceName", "baseDataService");
        map.put("method", "select");
        // The body reflects credit, rows and page as they are at the moment of the call.
        map.put("body", toString());
        map.put("siteId", Constant.SITEID);
        Log.e("map----------------------map", map.get("body"));
        OkHttpUtils.post()
                .url(Constant.COURSECREDIT)
                .params(map)
                .build()
                .execute(new GenericsCallback<DeclareBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only stops the indicators; page is unchanged, so the next load-more asks
                        // for the same page again.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onResponse(DeclareBean response, int id) {
                        // Code "100" is the case the toast describes as the account being used
                        // elsewhere: the fragment posts MessageDataEvent("100") for other
                        // subscribers and closes the host activity, leaving the list and page as
                        // they were. The getActivity() checks cover a reply that arrives after the
                        // fragment is detached.
                        if ("100".equals(response.getCode())) {
                            if (getActivity() != null) {
                                ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            }
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            // A refresh replaces the list and restarts counting at 1; a load-more
                            // appends and advances page, even when the reply carries no data.
                            if (isRefresh) {
                                creditListBeen.clear();
                                page = 1;
                            } else {
                                page++;
                            }
                            if (response.getData() != null) {
                                creditListBeen.addAll(response.getData().getCreditList());
                                // Passes the accumulated list to the application object after each
                                // successful page.
                                App.getApplication().setCreditListBean(creditListBeen);
                            }
                            adapter.notifyDataSetChanged();
                            if (swipeToLoadLayout != null) {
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
        // Reset before the request so that the refresh body asks for page 0.
        page = 0;
        information(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyDeclareFragment");
        // Clears any spinning indicator when leaving the screen; a request already in flight still
        // completes and updates the list.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyDeclareFragment");
    }
}
