/*
 * Gives every screen a fixed start-up order in onCreate and undoes it in onDestroy; subclasses
 * fill in the abstract hooks. createPresenter may return null, in which case no view is attached
 * and mPresenter stays null. Navigation helpers cover plain intents, intents with extras and
 * ARouter routes, and bindToLife lets Rx streams end with the screen's lifecycle.
 */
package com.lm.component_base.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.AppManager;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base screen: sets the layout, binds the views, lets ARouter inject the extras, attaches the
 * presenter to the view and registers with AppManager, then runs initWidget and processLogic.
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends RxAppCompatActivity {

    protected P mPresenter;
    protected Activity mActivity;
    protected Context mContext;
    protected RxPermissions rxPermissions;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(getContentId());
        // The layout must be set before ButterKnife binds, because binding looks the views up in
        // it.
        mUnbinder = ButterKnife.bind(this);
        // Injection runs after binding and before the presenter, so the extras are already in
        // their fields when initWidget and processLogic run.
        ARouter.getInstance().inject(this);
        rxPermissions = new RxPermissions(this);
        AppManager.getAppManager().addActivity(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The presenter is attached before initWidget and processLogic, so both can call
            // mPresenter, as PutForwardActivity's processLogic does.
            mPresenter.attachView(createView());
        }
        initWidget();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching lets the presenter drop its view, so a response that arrives after
            // destruction does not update a dead screen.
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Matches the addActivity call in onCreate.
        AppManager.getAppManager().removeActivity(this);
    }

    public abstract int getContentId();

    protected abstract void initWidget();

    protected abstract void processLogic();

    public abstract P createPresenter();

    public abstract V createView();

    public Context getContext() {
        return this;
    }

    /**
     * The tag AppManager.backToTag looks for: the screen's class name.
     */
    public Object getTag() {
        // getSimpleName has no package part, so two screen classes with the same simple name share
        // a tag.
        return getClass().getSimpleName();
    }

    /**
     * Receives what AppManager.backToTag hands back to the screen that is on top again.
     */
    public void onResult(Object result) {
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    /**
     * bundle may be null. With isFinish true the new screen starts and this one finishes, so back
     * skips it.
     */
    public void gotoActivity(Class<?> clz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * A route to fill with extras before calling navigation().
     */
    public Postcard withValueActivity(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }
}
