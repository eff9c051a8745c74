/*
 * Declares the price-detail presenter and view: the presenter fetches pricing, optionally by order
 * number, and the view receives it through setData.
 */
package com.lm.baiyuan.driver.home.mvp.contract;

import com.lm.baiyuan.driver.home.entity.PriceDetailEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface HomePriceDetailContract {
    interface PriceDetailPresenter extends BaseContract.BasePresenter<PriceDetailView> {
        void getData(String orderNo);
        void getData();
    }

    interface PriceDetailView extends BaseContract.BaseView {
        void setData(PriceDetailEntity priceDetailEntity);
    }
}
