/*
 * Course tab: loads course types from Constant.TYPE into a drop-down list, and when a type is
 * picked, or automatically for the first one, loads that type's courses from Constant.COURSELISTS
 * into a second list. Both lists are built in code and handed to DropDownMenu, and tapping a
 * course opens CourseDetailsActivity with from "1". The shopping-cart badge follows
 * "updateshopping" MessageDataEvents from EventBus, which is registered in onCreateView and
 * unregistered in onDestroyView. The cart opens only when Constant.isLogin is set.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.CurriculumTitleAdapter;
import com.renvarix.edu.mobile.bean.CourelistsBean;
import com.renvarix.edu.mobile.bean.CurriculumListBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.CourelistsBeanCallBack;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.activity.CourseDetailsActivity;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <课程> 下拉选择课程类型, 列出该类型的课程
 */
public class CurriculumFragment extends Fragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    Unbinder unbinder;
    /**
     * Count bubble attached to the shopping_car view; it is updated only from onEventMainThread.
     */
    Badge badge;
    ListView typeList;
    ListView courseList;
    ArrayAdapter<String> typeAdapter;
    CurriculumTitleAdapter courseAdapter;
    /**
     * Replaced wholesale by each type response; index i matches row i of typeAdapter because the
     * names are added in the same order.
     */
    List<CourelistsBean.DataBean> types = new ArrayList<>();
    /**
     * This is the same list object passed to courseAdapter, so it is changed in place with clear
     * and addAll and never reassigned.
     */
    List<CurriculumListBean.DataBean> courses = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.curriculum_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText("课程");
        badge = new QBadgeView(getActivity()).bindTarget(view.findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeTextSize(12, true);
        badge.setBadgePadding(4, true);
        // A position in the type list is passed straight to choose(), which uses it as an index
        // into types.
        typeList = new ListView(getActivity());
        typeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        typeList.setAdapter(typeAdapter);
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        courseList = new ListView(getActivity());
        courseAdapter = new CurriculumTitleAdapter(getActivity(), courses);
        courseList.setAdapter(courseAdapter);
        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                // The clicked position maps directly to courses, the list the adapter shows.
                intent.putExtra("courseId", courses.get(position).getId());
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        });
        mDropDownMenu.setDropDownMenu("课程类型", typeList, courseList);
        // Registered here and unregistered in onDestroyView, so the badge receives events only
        // while this view exists.
        EventBus.getDefault().register(this);
        loadTypes();
        return view;
    }

    /**
     * 取课程类型, 先列出第一个类型的课程.
     */
    private void loadTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", Constant.SITEID);
        OkHttpUtils.post().url(Utils.andUrl(Constant.TYPE)).params(params).build().execute(new CourelistsBeanCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getActivity() is null once the fragment is detached, so the toast is skipped
                // when the request fails after the user has left.
                if (getActivity() != null) {
                    ToastUtils.toastS(getActivity(), "请求失败");
                }
            }

            @Override
            public void onResponse(List<CourelistsBean.DataBean> response, int id) {
                types = response;
                typeAdapter.clear();
                for (CourelistsBean.DataBean type : response) {
                    typeAdapter.add(type.getName());
                }
                // An empty response leaves the menu empty and the course list unchanged; otherwise
                // the first type is selected, e.g. types [A, B] shows A's courses.
                if (!types.isEmpty()) {
                    choose(0);
                }
            }
        });
    }

    /**
     * Shows the chosen type's name on the tab, closes the menu and requests the courses of that
     * type, sending its id as body; the result replaces the whole course list. position must be a
     * valid index into types.
     */
    private void choose(int position) {
        mDropDownMenu.setTabText(types.get(position).getName());
        mDropDownMenu.closeMenu();
        Map<String, String> params = new HashMap<>();
        params.put("siteId", Constant.SITEID);
        params.put("body", types.get(position).getId());
        OkHttpUtils.post().url(Utils.andUrl(Constant.COURSELISTS)).params(params).build()
                .execute(new GenericsCallback<CurriculumListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() != null) {
                            ToastUtils.toastS(getActivity(), "请求失败");
                        }
                    }

                    @Override
                    public void onResponse(CurriculumListBean response, int id) {
                        // Cleared even when data is null, so a type with no courses shows an empty
                        // list rather than the previous type's courses.
                        courses.clear();
                        if (response.getData() != null) {
                            courses.addAll(response.getData());
                        }
                        courseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Delivered on the main thread, so the badge view can be updated directly; any other message
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        if ("updateshopping".equals(event.message)) {
            badge.setBadgeNumber(event.num);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Search only shows a not-yet-open toast. The cart opens ShoppingCarActivity when
     * Constant.isLogin is true and otherwise asks the user to log in.
     */
    @OnClick({R.id.search, R.id.shopping_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                ToastUtils.toastS(getActivity(), "暂未开放...");
                break;
            case R.id.shopping_car:
                if (Constant.isLogin) {
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                } else {
                    ToastUtils.toastS(getActivity(), "请登录");
                }
                break;
        }
    }
}
