/*
 * Shows the user's orders in four tabs (all, unpaid, paid, cancelled). Each tab is an
 * OrderSubclassFragment given the status string that belongs to it. onCreate binds the views,
 * hides the cart icon and fills the pager once with no request of its own, then hides the progress
 * bar. onResume and onPause report the page to MobclickAgent under its title.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.ui.fragment.OrderSubclassFragment;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的订单
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip courseSliding;
    @BindView(R.id.viewPager)
    SweatViewPager viewPager;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    /**
     * The tab order follows this array; getFragment matches these strings to choose each status
     * value.
     */
    public static String[] TITLES={"全部","未支付","已支付","已取消"};
    @Override
    protected int getLayoutResId() {
        return R.layout.my_order_activity;
    }

    /**
     * Status values passed to OrderSubclassFragment, one per tab. They are read when getFragment
     * runs, so changes made after the tabs are built have no effect on them.
     */
    public static String ALL="";
    public static String UNPAID="01";
    public static String PAID="20";
    public static String CANCELLED="40";

    Adapter adapter;

    /**
     * Keeps fragments and titles in parallel lists, where the same index is one tab. Adding only
     * through addFragment keeps getCount and getPageTitle in step.
     */
    protected static class Adapter extends FragmentPagerAdapter{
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
    /**
     * Picks a tab's status through its title: position 1 → "未支付" → newInstance(UNPAID), which is
     * "01". An unmatched title returns null, and a position beyond TITLES throws.
     */
    protected Fragment getFragment(int position) {
        Fragment fragment=null;
        switch (TITLES[position]) {
            case "全部":
                fragment= OrderSubclassFragment.newInstance(ALL);
                break;
            case "未支付":
                fragment= OrderSubclassFragment.newInstance(UNPAID);
                break;
            case "已支付":
                fragment= OrderSubclassFragment.newInstance(PAID);
                break;
            case "已取消":
                fragment= OrderSubclassFragment.newInstance(CANCELLED);
                break;
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must happen before title, moreBack and shoppingCar are used below.
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("我的订单");
        moreBack.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);

        dataLoad();
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的订单");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单");
        MobclickAgent.onPause(this);
    }
    @OnClick(R.id.more_back)
    public void moreBack() {
        finish();
    }

    /**
     * Builds all four fragments at once, sets the adapter before attaching the tab strip, opens
     * the first tab and then hides the progress bar.
     */
    private void dataLoad() {
        adapter=new Adapter(getSupportFragmentManager());
        for (int i = 0; i < TITLES.length; i++) {
            adapter.addFragment(getFragment(i), TITLES[i]);
        }

        viewPager.setAdapter(adapter);
        courseSliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        progressbar.setVisibility(View.GONE);
    }
}
