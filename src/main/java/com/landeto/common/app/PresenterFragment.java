/*
 * Fragment base for MVP screens: the presenter is made in initBefore, and loading and error calls
 * are routed to a dialog and toast on the host activity, guarding against a detached fragment.
 */
package com.landeto.common.app;

import android.content.Context;
import android.widget.Toast;

import com.landeto.common.presenter.BaseContract;

/**
 * 带 Presenter 的 Fragment：initBefore 中创建 Presenter，提供加载框和错误提示。
 */
public abstract class PresenterFragment<Presenter extends BaseContract.Presenter> extends Fragment
        implements BaseContract.View<Presenter> {

    protected Presenter mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initBefore() {
        super.initBefore();
        // initBefore runs only when mRoot is still null, so the presenter is made once per
        // fragment instance and kept when the view is reused.
        mPresenter = initPresenter();
    }

    protected abstract Presenter initPresenter();

    /**
     * Closes the loading dialog and shows the text as a toast.
     */
    @Override
    public void showError(String str) {
        hideDialogLoading();
        // getContext() is null while the fragment is detached; the toast is then dropped.
        Context context = getContext();
        if (context != null) Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // A fragment without an activity, or whose activity is closing, shows no dialog.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The dialog is tied to the activity present at the first showLoading and reused after
        // that.
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.show();
    }

    @Override
    public void hideDialogLoading() {
        if (mLoadingDialog != null) mLoadingDialog.hide();
    }

    @Override
    public void onDestroy() {
        // Dismisses first so no dialog is left showing once the fragment is destroyed.
        hideDialogLoading();
        super.onDestroy();
    }
}
