/*
 * Base fragment that inflates getLayoutId(), binds views with ButterKnife and calls initViews(),
 * then runs lazyFetchData() once. That happens the first time the fragment has a view, is marked
 * visible and is not hidden. onActivityCreated, setUserVisibleHint and onHiddenChanged each
 * re-check this, so whichever of them comes last triggers the fetch.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 碎片基类: 加载布局并绑定, 第一次可见时 lazyFetchData (ViewPager 页面和 show/hide 切换都适用).
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    /**
     * Set before lazyFetchData runs and never reset, so later visibility changes do not fetch
     * again for this instance.
     */
    private boolean fetched;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void lazyFetchData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        initViews();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryFetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryFetch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryFetch();
    }

    /**
     * A null mRootView means setUserVisibleHint arrived before onCreateView, when the views used
     * by lazyFetchData do not exist yet.
     */
    private void tryFetch() {
        if (!fetched && mRootView != null && getUserVisibleHint() && !isHidden()) {
            fetched = true;
            lazyFetchData();
        }
    }
}
