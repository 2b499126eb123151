package com.landeto.common.presenter;

import android.content.Context;

/**
 * Presenter 基类，持有 View。
 */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {
    private final V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    protected V getView() {
        return mView;
    }

    /**
     * The view itself when it is an Activity, else the context of the Fragment it is.
     */
    protected Context getContext() {
        if (mView instanceof Context) return (Context) mView;
        if (mView instanceof android.support.v4.app.Fragment)
            return ((android.support.v4.app.Fragment) mView).getContext();
        return null;
    }

    @Override
    public void start() {
        if (mView != null) mView.showLoading();
    }
}
