/*
 * Shows the user's exams in four tabs (all, not taken, failed, passed), each a
 * MyExaminationFragment given its tab index. onCreate binds the views, sets up the title bar and
 * fills the pager once. No request is made here, so the progress bar is hidden as soon as the
 * pager is set. onResume and onPause report the page to MobclickAgent under its title.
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
import com.renvarix.edu.mobile.ui.fragment.MyExaminationFragment;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的考试
 */
public class MyExaminationActivity extends BaseActivity {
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
     * The tab order follows this array, and getFragment matches these exact strings; a title with
     * no matching case leaves its tab fragment null.
     */
    public static String[] TITLES={"全部","未考试","未通过","已通过"};

    @Override
    protected int getLayoutResId() {
        return R.layout.my_examination_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before the title and other bound views are used below.
        ButterKnife.bind(this);

        title.setVisibility(View.VISIBLE);
        title.setText("我的考试");
        moreBack.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);

        dataLoad();
    }
    @Override
    public void onResume() {
        super.onResume();

        // The page name passed to onPageStart must match the one passed to onPageEnd in onPause,
        // so the page's time is counted as one page.
        MobclickAgent.onPageStart("我的考试");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("我的考试");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.more_back)
    public void onClick() {
        finish();
    }

    /**
     * Turns a position into the fragment's filter index by way of its title: position 1 → "未考试" →
     * newInstance(1). Positions beyond TITLES throw ArrayIndexOutOfBoundsException.
     */
    protected Fragment getFragment(int position) {
        Fragment fragment=null;
        switch (TITLES[position]) {
            case "全部":
                fragment= MyExaminationFragment.newInstance(0);
                break;
            case "未考试":
                fragment= MyExaminationFragment.newInstance(1);
                break;
            case "未通过":
                fragment= MyExaminationFragment.newInstance(2);
                break;
            case "已通过":
                fragment= MyExaminationFragment.newInstance(3);
                break;
        }
        return fragment;
    }

    Adapter adapter;

    private void dataLoad() {
        adapter=new Adapter(getSupportFragmentManager());
        for (int i = 0; i < TITLES.length; i++) {
            adapter.addFragment(getFragment(i), TITLES[i]);
        }

        // The adapter must be set before courseSliding.setViewPager so the strip can read the page
        // count and titles from it.
        viewPager.setAdapter(adapter);
        courseSliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Parallel lists of fragments and titles, where index i is one tab. getCount follows the
     * fragment list, so both lists must grow together through addFragment.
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
}
