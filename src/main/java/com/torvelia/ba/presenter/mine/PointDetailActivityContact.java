/*
 * Contract for the points history screen: getDetails asks for a page and carries the month label
 * already shown, and the view receives display rows with the page and the total.
 */
package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.PointDetailUi;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface PointDetailActivityContact {

    interface View extends BaseContract.View<Presenter> {

        void onGetDetails(List<PointDetailUi> details, int page, int totalPage);
    }

    interface Presenter extends BaseContract.Presenter {

        void getDetails(int page, String strTime);
    }
}
