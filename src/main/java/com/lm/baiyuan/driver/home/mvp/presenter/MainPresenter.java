/*
 * Binds the main view to the base presenter. getData has an empty body, so calls never reach the
 * view.
 */
package com.lm.baiyuan.driver.home.mvp.presenter;

import com.lm.baiyuan.driver.home.mvp.contract.MainContract;
import com.lm.component_base.base.mvp.BasePresenter;

/**
 * @desc  主页的mainPresenter
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {


    @Override
    public void getData() {
    }
}
