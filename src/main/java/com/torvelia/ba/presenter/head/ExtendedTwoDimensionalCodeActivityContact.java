package com.torvelia.ba.presenter.head;

import com.torvelia.ba.bean.QrCodeInfo;
import com.landeto.common.presenter.BaseContract;

/**
 * Pairs the QR code screen with its presenter. The request takes no arguments, and its result
 * arrives in onCetQrCodeInfo.
 */
public interface ExtendedTwoDimensionalCodeActivityContact {
    interface View extends BaseContract.View<Presenter> {

        public void onCetQrCodeInfo(QrCodeInfo qrCodeInfo);
    }

    interface Presenter extends BaseContract.Presenter {
        public void getQrCodeInfo();
    }
}
