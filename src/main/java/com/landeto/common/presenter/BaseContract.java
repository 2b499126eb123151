package com.landeto.common.presenter;

/**
 * MVP 基础契约。
 */
public interface BaseContract {

    interface Presenter {
        /**
         * Called when a request starts; shows the loading dialog.
         */
        void start();
    }

    interface View<P extends Presenter> {
        void showError(String str);

        void showLoading();

        void hideDialogLoading();
    }
}
