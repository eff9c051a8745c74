/*
 * Screen for editing the emergency contact name. It pre-fills the field from the launch extras and
 * rejects an empty field on submit. Otherwise it hands the text to MineManPresenter and closes
 * with a success toast once the presenter calls submitSuccess. The base class gets the presenter
 * and this activity as its view through createPresenter and createView.
 */
package com.lm.baiyuan.driver.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.contract.MineManContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.MineManPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class MineManActivity extends BaseMvpAcitivity<MineManContract.View, MineManContract.presenter> implements MineManContract.View {


  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.ed_mergency_man)
  EditText tvMan;

  @Override
  public int getContentId() {
    return R.layout.mine_mergency_man;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void initWidget() {
    // The extras can be absent, so the field is filled from the "name" extra only when a bundle
    // exists.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      tvMan.setText(bundle.getString("name"));
    }
    titleBar.setListener((view, action, extra) -> {
      // Only the title bar's back button closes the screen, and other actions are ignored.
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    // throttleFirst lets the first tap through and drops further taps for two seconds, so a quick
    // double tap sends one request.
    RxView.clicks(tvSubmit)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> {
              if (StringUtils.isEmpty(tvMan.getText().toString())) {
                showToast("请填写紧急联系人");
              } else {
                mPresenter.submit(tvMan.getText().toString());
              }
            });
  }

  @Override
  public MineManContract.presenter createPresenter() {
    return new MineManPresenter();
  }

  @Override
  public MineManContract.View createView() {
    return this;
  }

  @Override
  public void submitSuccess(String data) {
    showToast("修改成功");
    finish();
  }

}
