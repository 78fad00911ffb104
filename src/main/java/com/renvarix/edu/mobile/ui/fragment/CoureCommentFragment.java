/*
 * Fragment that shows a course's comments in a vertical RecyclerView, filling in the layout id,
 * initViews and lazyFetchData methods that BaseFragment declares. A fetch takes the course id from
 * the first catalog entry in App's CourseDeatilsBean, posts it with the site id to the comment
 * endpoint, and appends the returned rows to the adapter. A response code "100" instead posts a
 * "100" event on EventBus and finishes the host activity.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.CoureCommetAdapter;
import com.renvarix.edu.mobile.bean.CoureCommentBean;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CoureCommentFragment extends BaseFragment {

    @BindView(R.id.comment)
    RecyclerView recyclerView;
    private CoureCommetAdapter coureCommetAdapter;

    public CoureCommentFragment() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.coure_commet_fragment;
    }

    @Override
    public void initViews() {
        // lazyFetchData appends to this adapter, so the adapter has to exist before any fetch
        // returns.
        coureCommetAdapter = new CoureCommetAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(coureCommetAdapter);
    }

    @Override
    protected void lazyFetchData() {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", Constant.SITEID);
        // The course id comes from the first list entry. If the list is null or empty, no request
        // is made and the comment list stays empty.
        List<CourseDeatilsBean.DataBean.CourseBean.ListBean> list = App.getInstance().getCourseDeatilsBean().getData().getCourse().getList();
        if (null != list && list.size() > 0) {
            // The body is the bare course id string, not a brace-formatted object like the other
            // screens use.
            map.put("body", list.get(0).getCourseid());
            OkHttpUtils
                    .post()
                    .url(Utils.andUrl("/course/comment"))
                    .params(map)
                    .build()
                    .execute(new GenericsCallback<CoureCommentBean>(new JsonGenericsSerializator()) {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(AntilazyLoad.str);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(CoureCommentBean response, int id) {
                            // Code "100" means the session was taken over by another login.
                            if ("100".equals(response.getCode())) {
                                if (getActivity() != null) {
                                    ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                                }
                                EventBus.getDefault().post(new MessageDataEvent("100"));
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                // Rows are appended rather than replaced, so each fetch adds to
                                // what is already shown.
                                coureCommetAdapter.addAll(response.getData().getRows());
                                coureCommetAdapter.notifyDataSetChanged();
                            }

                        }

                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CoureCommentFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureCommentFragment");
    }
}
