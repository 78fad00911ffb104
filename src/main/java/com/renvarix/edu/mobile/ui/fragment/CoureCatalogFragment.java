/*
 * Fragment that lists a course's catalog in a vertical RecyclerView. When the static field from
 * equals "2", tapping an item while logged in fills the static userid, token, courseid and id
 * fields and posts them with siteid to the start-play endpoint. On a normal response it stores the
 * VideoBean in App, opens VideoViewActivity with the lesson details, and finishes the host
 * activity. A response code "100" instead posts a "100" event on EventBus and finishes the host. A
 * tap while logged out shows a prompt and posts a login event.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.orhanobut.logger.Logger;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.CoureCatalogAdapter;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.VideoBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.VideoViewActivity;
import com.renvarix.edu.mobile.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CoureCatalogFragment extends Fragment {

    @BindView(R.id.recuclerview)
    RecyclerView recuclerview;
    private CoureCatalogAdapter coureCatalogAdapter;

    /**
     * Static, so all instances share it. Only the value "2" makes init attach the item click
     * listener.
     */
    public static String from;

    /**
     * These fields are static, so every instance and its toString see the same values, and they
     * keep the last clicked item after the fragment is gone.
     */
    public static String userid;
    public static String courseid;
    public static String id;
    public static String token;
    public static String siteid = Constant.SITEID;

    private View rootView;
    private Unbinder unbinder;

    public CoureCatalogFragment() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    /**
     * Builds the request body from the static fields. For example, courseid "c1", id "w3", site id
     * S and userid "u9" give {courseid='c1', id='w3', siteid='S', userid='u9'}.
     */
    @Override
    public String toString() {
        return "{" +
                "courseid='" + courseid + '\'' +
                ", id='" + id + '\'' +
                ", siteid='" + siteid + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not resolved against a
        // container.
        rootView = inflater.inflate(R.layout.coure_catelog_fragment,null);
        // The Unbinder is kept so that onDestroyView can release the bound RecyclerView.
        unbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, because the adapter and layout manager are built from
        // getActivity().
        init();
    }

    private void init() {
        // Each call creates a new adapter and sets it on the RecyclerView, replacing the adapter
        // from any earlier call.
        coureCatalogAdapter = new CoureCatalogAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recuclerview.setLayoutManager(linearLayoutManager);
        recuclerview.setAdapter(coureCatalogAdapter);
        if ("2".equals(from)) {
            coureCatalogAdapter.setOnItemClickListener(new CoureCatalogAdapter.OnRecyclerViewItemClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.str);
                    }
                }

                @Override
                public void onItemClick(View view, String name, CourseDeatilsBean.DataBean.CourseBean.ListBean listBean) {
                    // The login bean is read only when Constant.isLogin is true.
                    if (Constant.isLogin) {
                        userid = App.getInstance().getLoginBean().getData().getUserinfo().getId();
                        token = App.getInstance().getLoginBean().getData().getToken();
                        courseid = App.getInstance().getCourseDeatilsBean().getData().getCourse().getId();
                        id = listBean.getId();
                        Map<String, String> map = new HashMap<>();
                        // toString reads only static fields, so this fresh instance serializes the
                        // values assigned just above.
                        CoureCatalogFragment coureCatalogFragment = new CoureCatalogFragment();
                        map.put("body", coureCatalogFragment.toString());
                        map.put("token", token);
                        map.put("siteid", siteid);
                        Logger.i("coureCatalogFragment.toString()", coureCatalogFragment.toString());

                        OkHttpUtils
                                .post()
                                .url(Utils.andUrl("/course/startPlayCourse"))
                                .params(map)
                                .build()
                                .execute(new GenericsCallback<VideoBean>(new JsonGenericsSerializator()) {
                                    {
                                        if (Boolean.FALSE) {
                                            System.out.println(AntilazyLoad.str);
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // Callbacks can arrive after the fragment has detached, so
                                        // getActivity is checked before every use.
                                        if (getActivity() != null) {
                                            ToastUtils.toastS(getActivity(), "请求失败");
                                        }
                                    }

                                    @Override
                                    public void onResponse(VideoBean response, int id) {
                                        // Code "100" means the account is logged in elsewhere; in
                                        // that case no VideoBean is stored and no video screen
                                        // opens.
                                        if ("100".equals(response.getCode())) {
                                            if (getActivity() != null) {
                                                ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                                            }
                                            EventBus.getDefault().post(new MessageDataEvent("100"));
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                        } else {
                                            // The VideoBean is kept on App rather than put in the
                                            // intent. The bundle carries the courseware ids, the
                                            // study status, and the saved location and progress.
                                            App.getInstance().setVideoBean(response);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("Cwno", listBean.getCwno());
                                            bundle.putString("Cwname", listBean.getCwname());
                                            bundle.putString("courseId", courseid);
                                            bundle.putString("coursewareid", listBean.getId());
                                            bundle.putString("studystatus", listBean.getStudystatus());
                                            bundle.putInt("lessonlocation", listBean.getLessonlocation());
                                            bundle.putInt("lessonprocess", listBean.getLessonprocess());
                                            if (getActivity() != null) {
                                                startActivity(new Intent(getActivity(), VideoViewActivity.class).putExtras(bundle));
                                                getActivity().finish();
                                            }
                                        }
                                    }
                                });

                    } else {
                        ToastUtils.toastS(getActivity(), "请先登录");
                        // Posts an event carrying the prompt text, so EventBus subscribers can
                        // react to the missing login.
                        EventBus.getDefault().post(new MessageDataEvent("请先登录"));
                    }
                }
            });
        }



    }

    /**
     * Stores the listener in a static field, so it is shared across instances and outlives this
     * fragment.
     */
    public void setOneClickListener(OneClickListener oneClickListener) {
        CoureCatalogFragment.oneClickListener = oneClickListener;
    }

    public static OneClickListener oneClickListener;

    public interface OneClickListener {
        void click(int i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding. recuclerview stays null until onCreateView binds
        // again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CoureCatalogFragment");
        // init also runs in onActivityCreated, so it runs twice on first display, and every later
        // resume rebuilds the adapter and the click listener.
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureCatalogFragment");
    }


}
