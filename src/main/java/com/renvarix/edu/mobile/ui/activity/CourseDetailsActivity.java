/*
 * Shows one course's details screen. onCreate reads courseId and from from the launching Intent,
 * restores the cart badge count from preferences and calls init, which posts the course id to the
 * course-detail endpoint. A successful reply goes to data, which fills the header, builds the
 * brief, catalog and comment tabs, and sets up the add-to-cart button from the course status. A
 * reply with code "100" instead broadcasts that code over EventBus and closes the screen. The
 * activity stays registered on EventBus from onCreate to onDestroy so onEventMainThread can
 * refresh the badge, and userId, siteId and courseIds feed toString, which becomes the add-to-cart
 * request body.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.adapter.CourePagerAdaprter;
import com.renvarix.edu.mobile.bean.AddShoppingCarBean;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.fragment.CoureCatalogFragment;
import com.renvarix.edu.mobile.ui.fragment.CoureCommentFragment;
import com.renvarix.edu.mobile.ui.fragment.CoureDetailsBriefFragment;
import com.renvarix.edu.mobile.utils.Utils;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class CourseDetailsActivity extends BaseActivity {

    /**
     * Tab titles for the brief, catalog and comments pages, handed to the pager adapter. Their
     * order must match the order in which data adds the fragments, or the tabs would label the
     * wrong pages.
     */
    public static String[] TITLES = {"简介", "目录", "评论"};
    @BindView(R.id.course_sliding)
    public PagerSlidingTabStrip classifytabs;
    @BindView(R.id.course_viewpager)
    public SweatViewPager classifyViewpager;
    private CourePagerAdaprter adapter;
    /**
     * Filled only in data, with the three tab fragments in the same order as TITLES.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.ratingbar)
    SimpleRatingBar ratingbar;
    @BindView(R.id.creditnum)
    TextView creditnum;
    @BindView(R.id.course_type_name)
    TextView course_type_name;
    @BindView(R.id.cname)
    TextView cname;
    private String courseId;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.basecourse_type_name)
    TextView basecourse_type_name;
    @BindView(R.id.advisory)
    TextView advisory;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    /**
     * Status string from the detail response; it picks which branch of the button switch in data
     * runs.
     */
    String courseStatus;
    String userId;
    String siteId = Constant.SITEID;
    /**
     * userId, siteId and courseIds are read by toString, so they must be set before the
     * add-to-cart body is built. Until the first logged-in click, userId and courseIds are null
     * and print as "null".
     */
    String courseIds;
    String token;
    Badge badge;
    /**
     * Launch mode from the Intent extras: "1" opens on the brief tab, and "2" opens on the catalog
     * tab and hides the add-to-cart button. It is also copied to the catalog fragment in data.
     */
    String from;
    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.title)
    TextView title;

    public CourseDetailsActivity() {
        // Boolean.FALSE unboxes to false, so this body never runs and only keeps a reference to
        // AntilazyLoad; the same guard recurs in the anonymous classes below.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.course_details;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same
        // page name, so the two strings must stay identical.
        MobclickAgent.onPageStart("课程详情");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程详情");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.more_back)
    public void back() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration must be in place before any "updateshopping" event can reach
        // onEventMainThread, and it is undone in onDestroy. EventBus accepts this register call
        // only because the class has the @Subscribe method below.
        EventBus.getDefault().register(this);
        // The badge is attached to the shopping-cart icon and placed at its top end corner.
        badge = new QBadgeView(this).bindTarget(findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.TOP | Gravity.END);
        badge.setBadgeTextSize(14, true);
        badge.setBadgePadding(6, true);
        // The listener body is empty, so this screen takes no action when the badge's drag state
        // changes.
        badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.str);
                }
            }

            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
            }
        });
        title.setVisibility(View.VISIBLE);
        title.setText("课程");
        more_back.setVisibility(View.VISIBLE);
        advisory.setVisibility(View.VISIBLE);
        // Callers must supply extras with "courseId" and "from". If there are no extras, getExtras
        // returns null and the next line fails.
        Bundle bundleFromMainActivity = getIntent().getExtras();//得到传过来的bundle
        courseId = bundleFromMainActivity.getString("courseId");
        from = bundleFromMainActivity.getString("from");
        // The spinner stays visible until init's request either fails or reaches data.
        progressbar.setVisibility(View.VISIBLE);
        // A stored count of zero or less leaves the badge unset, so an empty cart shows no number.
        if (PreferencesUtils.getInt(this, "shoppingNum") > 0) {
            badge.setBadgeNumber(PreferencesUtils.getInt(this, "shoppingNum"));
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus would keep the finished
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the detail request from siteId, the course id under "body", and the token only when
     * logged in, so a guest sends the same request without a token.
     */
    private void init() {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", Constant.SITEID);
        map.put("body", courseId);
        if (Constant.isLogin) {
            map.put("token", App.getInstance().getLoginBean().getData().getToken());
        }
        OkHttpUtils
                .post()
                .url(Utils.andUrl("/course/coursedetail"))
                .params(map)
                .build()
                .execute(new GenericsCallback<CourseDeatilsBean>(new JsonGenericsSerializator()) {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.str);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On any network or parse failure, the spinner is hidden and a retry
                        // message shown. The screen stays open with an empty header and no tabs.
                        ToastUtils.toastS(CourseDetailsActivity.this, "数据拉取失败，请重新进入");
                        progressbar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResponse(final CourseDeatilsBean response, int id) {
                        // Code "100" is treated as the account having signed in elsewhere: the
                        // "100" event is broadcast and the screen closes without calling data.
                        // Every other code goes to data.
                        if ("100".equals(response.getCode())) {
                            ToastUtils.toastS(CourseDetailsActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            CourseDetailsActivity.this.finish();
                        } else {
                            data(response);
                        }
                    }

                });

    }


    @OnClick(R.id.advisory)
    public void consulting() {
        ToastUtils.toastS(this, "暂未开放");
    }

    /**
     * Fills the header and builds the three tabs. The response is also stored on App, which the
     * tab fragments read; the add-to-cart click reads this screen's own response.
     */
    private void data(CourseDeatilsBean response) {
        progressbar.setVisibility(View.GONE);
        cname.setText(response.getData().getCourse().getCname());
        basecourse_type_name.setText(response.getData().getCourse().getBaseCourseTypeName());
        course_type_name.setText(response.getData().getCourse().getCourseTypeName());
        // Credit hours get the 学时 suffix, so a value of 3 displays as "3学时".
        creditnum.setText(response.getData().getCourse().getCreditnum() + "学时");
        ratingbar.setRating(response.getData().getCourse().getDegree());
        courseStatus = response.getData().getCourse().getCourseStatus();
        App.getInstance().setCourseDeatilsBean(response);
        CoureDetailsBriefFragment coureDetailsBriefFragment = new CoureDetailsBriefFragment();
        CoureCatalogFragment coureCatalogFragment = new CoureCatalogFragment();
        CoureCommentFragment coureCommentFragment = new CoureCommentFragment();
        // This is a static field, so it is shared by every catalog fragment instance and holds the
        // value from the course opened most recently.
        CoureCatalogFragment.from = from;
        fragments.add(coureDetailsBriefFragment);
        fragments.add(coureCatalogFragment);
        fragments.add(coureCommentFragment);
        // The adapter pairs TITLES with fragments by index, giving three pages.
        adapter = new CourePagerAdaprter(getSupportFragmentManager(), TITLES, fragments);
        classifyViewpager.setAdapter(adapter);
        classifytabs.setViewPager(classifyViewpager);
        // Switching on a String needs a non-null value, so a missing "from" extra throws
        // NullPointerException here. Values other than "1" and "2" keep the pager's default first
        // page and leave the button visible.
        switch (from) {
            case "1":
                classifyViewpager.setCurrentItem(0);
                break;
            case "2":
                classifyViewpager.setCurrentItem(1);
                btn_add_to_cart.setVisibility(View.GONE);
                break;
        }
        // courseStatus must also be non-null here. Only "01" attaches a click listener. "02"
        // through "07" make the button unclickable and gray, and "04" also sets white text. Any
        // other status leaves the button as inflated, with no listener set by this code. This
        // switch runs even when from is "2" and the button is already hidden.
        switch (courseStatus) {
            case "01":
                btn_add_to_cart.setOnClickListener(new View.OnClickListener() {//加入购物车
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.str);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        // A guest gets a toast, and a "请先登录" event is posted so other subscribers
                        // can react; no request is sent.
                        if (!Constant.isLogin) {
                            ToastUtils.toastS(CourseDetailsActivity.this, "请先登录");
                            EventBus.getDefault().post(new MessageDataEvent("请先登录"));
                        } else {
                            // These are re-read on every click, so they reflect the current login
                            // and the course this screen shows.
                            userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
                            courseIds = response.getData().getCourse().getId();
                            token = App.getInstance().getLoginBean().getData().getToken();
                            Map<String, String> map = new HashMap<>();
                            // The body is this activity's toString. For example, userId "u1" and
                            // courseIds "c9" give {userId='u1', siteId='<Constant.SITEID>',
                            // courseIds='c9'}, so the fields set just above decide what is sent.
                            map.put("body", CourseDetailsActivity.this.toString());
                            map.put("token", token);
                            OkHttpUtils
                                    .post()
                                    .url(Constant.ADDSHOPPINGCAR)
                                    .params(map)
                                    .build()
                                    .execute(new GenericsCallback<AddShoppingCarBean>(new JsonGenericsSerializator()) {
                                        {
                                            if (Boolean.FALSE) {
                                                System.out.println(AntilazyLoad.str);
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // A failed request only shows a toast; no event is
                                            // posted and the badge is untouched.
                                            ToastUtils.toastS(CourseDetailsActivity.this, "请求失败");
                                        }

                                        @Override
                                        public void onResponse(final AddShoppingCarBean response, int id) {
                                            if ("100".equals(response.getCode())) {
                                                ToastUtils.toastS(CourseDetailsActivity.this, "您的账号在其它端口登录,请重新登录");
                                                EventBus.getDefault().post(new MessageDataEvent("100"));
                                                CourseDetailsActivity.this.finish();
                                            } else {
                                                // Success requires both code "000" and flag "true",
                                                // and only then is the "addshopping" event posted.
                                                // Any other reply that is not "100" shows the
                                                // already-in-cart message.
                                                if ("000".equals(response.getCode()) && "true".equals(response.getData().getFlag())) {
                                                    ToastUtils.toastS(CourseDetailsActivity.this, "加入成功");
                                                    EventBus.getDefault().post(new MessageDataEvent("addshopping"));
                                                } else {
                                                    ToastUtils.toastS(CourseDetailsActivity.this, "课程已加入购物车");
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
                break;
            case "02":
                btn_add_to_cart.setClickable(false);
                btn_add_to_cart.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
            case "03":
                btn_add_to_cart.setClickable(false);
                btn_add_to_cart.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
            case "04":
                btn_add_to_cart.setClickable(false);
                btn_add_to_cart.setBackgroundColor(getResources().getColor(R.color.gray));
                btn_add_to_cart.setTextColor(getResources().getColor(R.color.white));
                break;
            case "05":
                btn_add_to_cart.setClickable(false);
                btn_add_to_cart.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
            case "06":
                btn_add_to_cart.setClickable(false);
                btn_add_to_cart.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
            case "07":
                btn_add_to_cart.setClickable(false);
                btn_add_to_cart.setBackgroundColor(getResources().getColor(R.color.gray));
                break;
        }
    }

    /**
     * Opens the cart only for logged-in users. A guest gets a toast but, unlike on the add-to-cart
     * path, no login event is posted.
     */
    @OnClick(R.id.shopping_car)
    public void shopping_car() {
        if (Constant.isLogin) {
            startActivity(new Intent(CourseDetailsActivity.this, ShoppingCarActivity.class));
        } else {
            ToastUtils.toastS(CourseDetailsActivity.this, "请登录");
        }
    }

    /**
     * Also serves as the add-to-cart request body, so this format is part of that request. Values
     * are quoted as-is, without escaping.
     */
    @Override
    public String toString() {
        return "{" +
                "userId='" + userId + '\'' +
                ", siteId='" + siteId + '\'' +
                ", courseIds='" + courseIds + '\'' +
                '}';
    }

    /*-----------------------------EventBus--------------begin----------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        // Only "updateshopping" events act here, setting the badge to event.num; MAIN thread mode
        // makes the view update run on the UI thread.
        if ("updateshopping".equals(event.message)) {
            badge.setBadgeNumber(event.num);
        }
    }
    /*-----------------------------EventBus--------------end----------------*/
}
