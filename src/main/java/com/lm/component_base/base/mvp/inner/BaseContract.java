package com.lm.component_base.base.mvp.inner;

/**
 * The two sides of every screen: a view that shows results, and a presenter that is attached to it
 * while the screen lives.
 */
public interface BaseContract {

    interface BaseView {
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
