/*
 * Declares the view and presenter pair for order evaluation. OrderValuationPresenter implements
 * the presenter with empty methods, so neither call reaches the view.
 */
package com.lm.baiyuan.driver.order.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface OrderEvaluationContract {
    /**
     * View
     */
    interface OrderEvaluationView extends BaseContract.BaseView{

        void setData();
    }

    /**
     * P
     */
    interface OrderEvaluationPresenter extends BaseContract.BasePresenter<OrderEvaluationView>{
        void getData(String order_sn);

        void evaluation();
    }
}
