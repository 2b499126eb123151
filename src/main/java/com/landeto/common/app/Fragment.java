package com.landeto.common.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类。onAttach 调用 initArgs；首次创建视图时设置布局、initBefore、绑定控件、initWidget，
 * 然后 initData。视图只创建一次，之后重复使用。
 */
public abstract class Fragment extends android.support.v4.app.Fragment {
    protected View mRoot;
    private boolean mIsFirstInitData = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        initArgs(args != null ? args : new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            View root = inflater.inflate(getContentLayoutId(), container, false);
            initBefore();
            ButterKnife.bind(this, root);
            mRoot = root;
            initWidget(root);
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            initData();
        }
    }

    protected void initArgs(Bundle bundle) {
    }

    protected abstract int getContentLayoutId();

    /**
     * Runs after the layout is inflated and before the views are bound.
     */
    protected void initBefore() {
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    /**
     * Asks the fragment to load its data again. It may be called before the fragment was ever
     * added, so overrides check their state first.
     */
    public void reInitData() {
    }
}
