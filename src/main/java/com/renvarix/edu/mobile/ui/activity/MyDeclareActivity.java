/*
 * Shows the user's declaration records in four swipeable tabs and lets the user filter them by
 * year. onCreate binds the views and fills the pager with one MyDeclareFragment per TITLES entry.
 * It then asks the server for the year options, which land in the shared data list that the year
 * picker reads later. Picking a year does not call the fragments directly; it posts an EventBean
 * on the default EventBus. A server code of "100" instead posts a MessageDataEvent and closes the
 * screen.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.EventBean;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.YearBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.fragment.MyDeclareFragment;
import com.renvarix.edu.mobile.utils.SIMCardInfo;
import com.renvarix.edu.mobile.widget.SweatViewPager;
import com.renvarix.edu.mobile.widget.pagerslidingTabStrip.PagerSlidingTabStrip;
import com.renvarix.edu.mobile.widget.picker.YearPicker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * description：我的申报
 */
public class MyDeclareActivity extends BaseActivity {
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
    @BindView(R.id.years)
    Button year;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    /**
     * The array order sets the tab order. getFragment switches on these exact strings, so a title
     * changed here without changing its case yields a null fragment for that tab.
     */
    public static String[] TITLES = {"全部", "未申报", "申报失败", "申报成功"};
    /**
     * Year options for the picker, filled only by getyear's response. The list stays empty until
     * that response arrives, so a picker opened earlier shows no entries.
     */
    List<YearBean.DataBean> data = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.my_declare_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bind must happen before any bound field is touched below, or those fields are still
        // null.
        ButterKnife.bind(this);

        title.setVisibility(View.VISIBLE);
        title.setText("我的申报");

        moreBack.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);

        // The tabs are built before the year request, so they show at once while the years load
        // asynchronously.
        dataLoad();
        getyear();

    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的申报");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的申报");
        MobclickAgent.onPause(this);
    }
    @OnClick(R.id.more_back)
    public void onClick() {
        finish();
    }

    /**
     * Maps a tab position to the numeric filter given to the fragment, going through the title
     * text: position 2 → "申报失败" → newInstance(2). A position outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (TITLES[position]) {
            case "全部":
                fragment = MyDeclareFragment.newInstance(0);
                break;
            case "未申报":
                fragment = MyDeclareFragment.newInstance(1);
                break;
            case "申报失败":
                fragment = MyDeclareFragment.newInstance(2);
                break;
            case "申报成功":
                fragment = MyDeclareFragment.newInstance(3);
                break;
        }
        return fragment;
    }

    Adapter adapter;

    private void dataLoad() {
        // Every fragment is created up front and kept in the adapter; getItem only indexes that
        // list.
        adapter = new Adapter(getSupportFragmentManager());
        for (int i = 0; i < TITLES.length; i++) {
            adapter.addFragment(getFragment(i), TITLES[i]);
        }

        viewPager.setAdapter(adapter);
        courseSliding.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // The progress bar is hidden as soon as the pager is set, not when the year data arrives.
        progressbar.setVisibility(View.GONE);
    }

    /**
     * Keeps tabs as two parallel lists, so index i in fragments and titles is the same tab;
     * entries must be added only through addFragment to keep the lists aligned.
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


    @OnClick(R.id.years)
    public void yearClick(View view) {
        onOptionPicker(view);
    }

    /**
     * 请求接口 获取查询条件的数据
     */
    public void getyear() {

        //          查询条件：basetype 13 年份
        Map<String, String> map = new HashMap<>();
        // mid carries the device IMEI from SIMCardInfo, and token is read from the login bean held
        // by App.
        map.put("mid", new SIMCardInfo(this).getImei());
        map.put("token", App.getInstance().getLoginBean().getData().getToken());
        map.put("siteId", Constant.SITEID);
        map.put("serviceName", "baseDataService");
        map.put("method", "select");
        map.put("body", "{0:{\"basetype\":13}}");

        // Posts the map as form parameters to Constant.SINGLE and parses the reply into a YearBean
        // through JsonGenericsSerializator.
        OkHttpUtils.post()
                .url(Constant.SINGLE)
                .params(map)
                .build()
                .execute(new GenericsCallback<YearBean>(new JsonGenericsSerializator()) {
                    // A failed request does nothing here: the year button is not shown by this
                    // code and data stays empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(YearBean response, int id) {
                        // Code "100" means the account was signed in elsewhere, as the toast tells
                        // the user. The MessageDataEvent("100") lets other subscribers react
                        // before this screen finishes.
                        if ("100".equals(response.getCode())) {//退出登录
                            ToastUtils.toastS(MyDeclareActivity.this, "您的账号在其它端口登录,请重新登录");
                            EventBus.getDefault().post(new MessageDataEvent("100"));
                            finish();
                        } else {
                            // Any other code shows the year button, even when getData() is null;
                            // in that case data stays empty and gets no "全部" entry.
                            year.setVisibility(View.VISIBLE);
                            if (response.getData() != null) {
                                data.addAll(response.getData());
                                YearBean.DataBean dataBean = new YearBean.DataBean();
                                dataBean.setCodeName("全部");
                                dataBean.setId(null);
                                dataBean.setCodeParent(null);
                                // Puts a synthetic "全部" entry with a null id and codeParent at the
                                // front. For example, a server list [A, B] becomes [全部, A, B].
                                data.add(0, dataBean);
                            }
                        }

                    }
                });


    }

    /**
     * 选择年
     */
    public void onOptionPicker(View view) {
        YearPicker picker = new YearPicker(
                this, data);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setLabel("年份");
        picker.setOnYearListener(new YearPicker.OnYearListener() {
            @Override
            public void onYeardata(String id, String codename, String codeParent) {
                year.setText(codename);
                // When the "全部" entry is picked, the posted id and codeParent are null, because
                // that is how getyear built the entry.
                EventBus.getDefault().post(new EventBean(id, codename, codeParent));
            }
        });
        picker.show();
    }


}
