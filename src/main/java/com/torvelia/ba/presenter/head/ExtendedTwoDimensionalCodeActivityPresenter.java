/*
 * Fetches QR code info in one request. It takes the view, calls start(), and asks HeadNetHelper
 * for the data. The QrCodeInfo goes to onCetQrCodeInfo, or the failure message goes to showError.
 */
package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.QrCodeInfo;
import com.torvelia.ba.net.HeadNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

public class ExtendedTwoDimensionalCodeActivityPresenter extends BasePresenter<ExtendedTwoDimensionalCodeActivityContact.View> implements ExtendedTwoDimensionalCodeActivityContact.Presenter{

    public ExtendedTwoDimensionalCodeActivityPresenter(ExtendedTwoDimensionalCodeActivityContact.View view) {
        super(view);
    }

    public void getQrCodeInfo(){
        final ExtendedTwoDimensionalCodeActivityContact.View view=getView();
        start();
        // There is no page argument here, so start() runs on every call, unlike in the paged
        // presenters.
        HeadNetHelper.getQrCodeInfo(getContext(), new NetCallBack<QrCodeInfo>() {
            @Override
            protected void onSuccess(QrCodeInfo qrCodeInfo) {
                view.onCetQrCodeInfo(qrCodeInfo);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


}
