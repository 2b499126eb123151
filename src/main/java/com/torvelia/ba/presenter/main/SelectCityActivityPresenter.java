/*
 * Loads child cities through CityNetHelper for the city-selection screen. It calls start() first,
 * then reports either the list or the failure reason to the view.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.City;
import com.torvelia.ba.net.CityNetHelper;
import com.torvelia.ba.net.NetCallBack;
import com.landeto.common.presenter.BasePresenter;

import java.util.List;

public class SelectCityActivityPresenter extends BasePresenter<SelectCityActivityContact.View> implements SelectCityActivityContact.Presenter {

    public SelectCityActivityPresenter(SelectCityActivityContact.View view) {
        super(view);
    }

    @Override
    public void getCity(final int level, int cityId) {
        final SelectCityActivityContact.View view = getView();
        start();
        CityNetHelper.getCity(getContext(), cityId, new NetCallBack<List<City>>() {
            @Override
            protected void onSuccess(List<City> bean) {
                view.onGetCity(level, bean);
            }

            @Override
            public void onFailure(String reason) {
                view.showError(reason);
            }
        });
    }
}
