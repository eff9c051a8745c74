/*
 * Splits start-up in two: onCreateView inflates and binds, then onViewCreated attaches the
 * presenter and runs the three hooks in order; onDestroyView undoes both. The presenter is tied to
 * the view, so a fragment that outlives its view, as in a pager, gets a new presenter each time
 * its view is rebuilt.
 */
package com.lm.component_base.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base page inside a screen: inflates the layout, binds the views, attaches the presenter, then
 * runs initEventAndData, initWidget and processLogic.
 */
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends RxFragment {

    protected P mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getContentId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are set only once the view exists, so code run in onCreateView, such as
        // getContentId, must not rely on them.
        mActivity = getActivity();
        mContext = getContext();
        ARouter.getInstance().inject(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
        // initEventAndData runs before initWidget, so the data and listeners it prepares are ready
        // when the widgets are built.
        initEventAndData();
        initWidget();
        processLogic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public abstract int getContentId();

    protected abstract void initEventAndData();

    protected abstract void initWidget();

    protected abstract void processLogic();

    public abstract P createPresenter();

    public abstract V createView();

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Unlike the activity version, this takes no bundle and cannot finish the host; it relies on
     * mContext, which is set once the view is created.
     */
    public void gotoActivity(Class<?> clz) {
        startActivity(new Intent(mContext, clz));
    }
}
