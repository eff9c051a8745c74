/*
 * The view is wired in initWidget, and the presenter from createPresenter is what the submit
 * button calls. The presenter reports back through submitSuccess, which ends the activity;
 * processLogic does nothing.
 */
package com.lm.baiyuan.driver.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.contract.MineInfoContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.MineInfoPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.concurrent.TimeUnit;

/**
 * Real-name info: the name and ID number from the "name" and "id" extras, submitted through the
 * presenter.
 */
public class MineInfoActivity extends BaseMvpAcitivity<MineInfoContract.View, MineInfoContract.presenter> implements MineInfoContract.View {

  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.tv_name)
  EditText tvName;
  @BindView(R.id.tv_id)
  EditText tvId;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  @Override
  public int getContentId() {
    return R.layout.mine_info_activity;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void initWidget() {
    Bundle bundle = getIntent().getExtras();
    // Without extras, both fields keep whatever the layout gives them.
    if (bundle != null) {
      tvName.setText(bundle.getString("name"));
      tvId.setText(bundle.getString("id"));
    }
    titleBar.setListener((view, action, extra) -> {
      // Only the left button closes the screen; other title bar actions are ignored.
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    // throttleFirst drops taps for two seconds after an accepted one, so a double tap submits
    // once; bindToLife ties the subscription to this activity's lifetime.
    RxView.clicks(tvSubmit)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> mPresenter.submit(tvName.getText().toString(), tvId.getText().toString()));
  }

  @Override
  public MineInfoContract.presenter createPresenter() {
    return new MineInfoPresenter();
  }

  @Override
  public MineInfoContract.View createView() {
    return this;
  }

  @Override
  public void submitSuccess(String name) {
    showToast("提交成功");
    finish();
  }
}
