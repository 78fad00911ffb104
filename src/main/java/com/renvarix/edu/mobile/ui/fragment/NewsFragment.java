/*
 * Shows a news screen with a title, a cart badge and a tabbed pager that has one page per news
 * category returned by the server. When the lazy-load hook fires, information() posts a fixed
 * column request, and a successful reply goes to dataLoad, which builds one NewsSubclassFragment
 * per category and links the pager to the tab strip. A reply with code "100" posts an event and
 * finishes the host activity instead of loading tabs. Between onCreate and onDestroy the fragment
 * is registered on EventBus, so it can receive cart-count events that update the badge. onResume
 * and onPause start and end analytics page tracking.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.InformationBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.activity.ShoppingCarActivity;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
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

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    //选项卡
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip course_sliding;
    @BindView(R.id.viewPager)
    SweatViewPager viewPager;
    private Adapter mAdapter;
    Badge badge;

    /**
     * Stays null until dataLoad assigns it, so getFragment may only run after a successful reply.
     */
    List<InformationBean.DataBean.NewstypeBean> newstypeBeanList;

    /**
     * Passes the category id at this position to the page's factory; the page uses it in its own
     * list requests.
     */
    protected Fragment getFragment(int position) {
        return NewsSubclassFragment.newInstance(newstypeBeanList.get(position).getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_fragment;
    }

    @Override
    public void initViews() {
        title .setVisibility(View.VISIBLE);
        title.setText("广东学习网");
        // The badge is drawn over the cart icon in the inflated root view, so initViews has to run
        // after the layout exists.
        badge = new QBadgeView(getActivity()).bindTarget(mRootView.findViewById(R.id.shopping_car));
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeTextSize(12, true);
        badge.setBadgePadding(4, true);
    }

    @Override
    protected void lazyFetchData() {
        information();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent messageDataEvent){
        // Only "updateshopping" messages change the badge, to the count carried in the event;
        // other messages, such as "100", are ignored here.
        if ("updateshopping".equals(messageDataEvent.message)){
            badge.setBadgeNumber(messageDataEvent.num);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.search, R.id.shopping_car})
    public void onClick(View view) {
        // Every click other than the cart, including search, falls to the default branch and shows
        // a "not yet open" toast.
        switch (view.getId()) {
            default:
                ToastUtils.toastS(getActivity(), "暂未开放...");
                break;
            case R.id.shopping_car://点击购物车
                // The static login flag decides whether the cart opens or only a login prompt
                // appears.
                if (Constant.isLogin){
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                }else {
                    ToastUtils.toastS(getActivity(), "请登录");
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("资讯");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("资讯");
    }
    public void information() {
        Map<String, String> map = new HashMap<>();
        // The server reads its JSON request from a single form parameter named "body".
        map.put("body", "{\"columnid\":\"ae058f0d00964e7ea9dc59b66d1d3ac9\"}");
        OkHttpUtils.post().url(Constant.INFORMATION)
                .params(map)
                .build()
                .execute(new GenericsCallback<InformationBean>(new JsonGenericsSerializator()) {
                    // A failure leaves the tabs empty and shows a message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the fragment is detached, when
                        // getActivity() returns null, so the toast is skipped in that case.
                        if (getActivity() != null) {
                            ToastUtils.toastS(getActivity(), "请求失败");
                        }
                    }

                    @Override
                    public void onResponse(InformationBean response, int id) {
                        // Code "100" means the account is logged in elsewhere: the user is told, a
                        // "100" event is broadcast and the activity closes without loading tabs.
                        if ("100".equals(response.getCode())){
                            if (getActivity() != null) {
                                ToastUtils.toastS(getActivity(), "您的账号在其它端口登录,请重新登录");
                            }
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }else if (response.getData() != null) {
                        dataLoad(response);
                        }
                    }
                });
    }

    private void dataLoad(InformationBean response) {
        newstypeBeanList = response.getData().getNewstype();

        // A new adapter built on the child fragment manager makes this fragment own the category
        // pages; each reply replaces the previous set.
        mAdapter = new Adapter(getChildFragmentManager());
        for (int i = 0; i < newstypeBeanList.size(); i++) {
            Fragment fragment = getFragment(i);
            mAdapter.addFragment(fragment, newstypeBeanList.get(i).getName());
        }
        viewPager.setAdapter(mAdapter);
        // The strip is linked after the adapter is set because it takes its tab titles from the
        // adapter.
        course_sliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }


    /**
     * Keeps pages and titles in two parallel lists, and addFragment adds to both, so index i of
     * each list always refers to the same tab.
     */
    protected static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<Fragment>();
        private List<CharSequence> titles = new ArrayList<CharSequence>();
        public Adapter(FragmentManager fm) {
            super(fm);
        }
        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
