/*
 * Declares the contract for city selection. The presenter loads the cities under a given city id,
 * and the view receives them tagged with the level that was asked for.
 */
package com.torvelia.ba.presenter.main;

import com.torvelia.ba.bean.City;
import com.landeto.common.presenter.BaseContract;

import java.util.List;

public interface SelectCityActivityContact {
    interface View extends BaseContract.View<Presenter> {

        void onGetCity(int level, List<City> list);
    }

    interface Presenter extends BaseContract.Presenter {
        void getCity(int level, int cityId);
    }
}
