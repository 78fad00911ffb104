/*
 * Shows the user's courses in four swipeable tabs, each a MyCourseFragment for one filter.
 * onCreate binds the views, sets the title, shows the back control and hides the shopping-car
 * view, then calls dataLoad. dataLoad builds an Adapter with one fragment per TITLES entry,
 * attaches it to the ViewPager and the tab strip, selects the first tab and hides the progress
 * bar. TITLES supplies the tab labels and, through getFragment, the filter index each fragment
 * gets. Analytics page and session tracking run between onResume and onPause.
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

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.ui.fragment.MyCourseFragment;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {
    /**
     * Created in dataLoad, so it is null until onCreate has run.
     */
    Adapter adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more_back)
    LinearLayout moreBack;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.course_sliding)
    PagerSlidingTabStrip courseSliding;
    @BindView(R.id.viewPager)
    SweatViewPager viewPager;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;

    public MyCourseActivity() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setVisibility(View.VISIBLE);
        title.setText("我的课程");
        moreBack.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        dataLoad();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_courese_activity;
    }

    /**
     * The order matters: a label's position here becomes the tab position that getFragment maps to
     * MyCourseFragment.newInstance(0..3). The array is public, static and not final, so a change
     * to it or its strings affects every later dataLoad.
     */
    public static String[] TITLES = {"全部", "未学习", "学习中", "已学完"};

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i in
     * one list always belongs with index i in the other.
     */
    protected static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private List<CharSequence> titles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
            if (Boolean.FALSE) {
                System.out.println(AntilazyLoad.str);
            }
        }

        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below getCount, or the list throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Gives each tab its label from the title added together with its fragment.
            return titles.get(position);
        }
    }

    @OnClick(R.id.more_back)
    public void moreBack() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的课程");
        // This activity records session resume and pause in addition to page start and end, and
        // onPause makes the matching calls.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的课程");
        MobclickAgent.onPause(this);
    }

    /**
     * Picks the fragment by matching the label string, not by the index. For position 2, TITLES[2]
     * is "学习中", which gives newInstance(2). A label outside the four cases leaves the result null,
     * and a position outside TITLES throws ArrayIndexOutOfBoundsException.
     */
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (TITLES[position]) {
            case "全部":
                fragment = MyCourseFragment.newInstance(0);
                break;
            case "未学习":
                fragment = MyCourseFragment.newInstance(1);
                break;
            case "学习中":
                fragment = MyCourseFragment.newInstance(2);
                break;
            case "已学完":
                fragment = MyCourseFragment.newInstance(3);
                break;
        }
        return fragment;
    }

    /**
     * Adds fragments in TITLES order, so tab i shows filter i.
     */
    private void dataLoad() {
        adapter = new Adapter(getSupportFragmentManager());
        for (int i = 0; i < TITLES.length; i++) {
            adapter.addFragment(getFragment(i), TITLES[i]);
        }
        viewPager.setAdapter(adapter);
        courseSliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // The progress bar is hidden as soon as the pager is wired, because every page here is set
        // up synchronously.
        progressbar.setVisibility(View.GONE);
    }
}
