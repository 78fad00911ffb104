/*
 * Shows a course's introduction page. It inflates its layout, binds views with ButterKnife, then
 * fills them from the course details held by the App singleton. The description and year texts get
 * fixed fallback strings when their source is null, the lecturer's name goes into a text view, and
 * the lecturer memo is rendered as HTML in a WebView. The Unbinder from onCreateView is released
 * in onDestroyView, and analytics page timing starts in onResume and ends in onPause.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dx168.fastdex.runtime.antilazyload.AntilazyLoad;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.CourseDeatilsBean;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.widget.ExpandableTextView;
import com.umeng.analytics.MobclickAgent;

/**
 * <课程简介>
 */
public class CoureDetailsBriefFragment extends Fragment{
    @BindView(R.id.expandable_text)
    TextView expandable_text;
    @BindView(R.id.expand_collapse)
    ImageButton expand_collapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expand_text_view;
    @BindView(R.id.lecturer_detail)
    WebView lecturer_detail;
    @BindView(R.id.lecturer_name)
    TextView lecturer_name;
    @BindView(R.id.lecturer_introduction)
    TextView lecturer_introduction;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.for_years)
    TextView for_years;
    private View rootView;
    /**
     * Kept from onCreateView so onDestroyView can null the bound view fields.
     */
    private Unbinder unbinder;

    public CoureDetailsBriefFragment() {
        if (Boolean.FALSE)
            System.out.println(AntilazyLoad.str);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied.
        rootView = inflater.inflate(R.layout.coure_details_brief_fragment,null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs from onViewCreated, after binding, so every bound field is set. It needs App to already
     * hold course details whose data and course are non-null, since it calls through them without
     * checks.
     */
    private void init(){
        CourseDeatilsBean courseDeatilsBean = App.getInstance().getCourseDeatilsBean();
        if (courseDeatilsBean.getData().getDescStr() != null) {
            expand_text_view.setText(Html.fromHtml(courseDeatilsBean.getData().getDescStr()));
        } else {
            expand_text_view.setText("暂无介绍");
        }
        if (courseDeatilsBean.getData().getCourse().getBaseCourseTypeName() != null) {
            // The year line is the credit year, the course type name and a fixed suffix, joined
            // with no separators.
            year.setText(courseDeatilsBean.getData().getCourse().getCreditYear() +
                    courseDeatilsBean.getData().getCourse().getBaseCourseTypeName() + "科目申报");
        } else {
            year.setText("没有可申报的年份");
        }
        lecturer_name.setText(courseDeatilsBean.getData().getCourse().getTeachername());
        final WebSettings webSettings = lecturer_detail.getSettings();
        //大部分的网页都使用缺省的正常字号支持
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // With a null base URL the memo is loaded as UTF-8 HTML data, and relative links in it
        // have no base to resolve against.
        lecturer_detail.loadDataWithBaseURL(null, courseDeatilsBean.getData().getMemo(), "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page names passed to onPageStart and onPageEnd match, so the two calls form a pair.
        MobclickAgent.onPageStart("CoureDetailsBriefFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CoureDetailsBriefFragment");
    }
}
