/*
 * Screen for changing the nickname. It shows the current value from the "name" extra and refuses
 * an empty submission with a toast. Otherwise it sends the text to MineNickNamePresenter, and on
 * submitSuccess it confirms and closes. createPresenter and createView give the base class the
 * presenter and this activity as the view it calls back.
 */
package com.lm.baiyuan.driver.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.contract.MineNickNameContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.MineNickNamePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class MineNickNameActivity extends BaseMvpAcitivity<MineNickNameContract.View, MineNickNameContract.presenter> implements MineNickNameContract.View {


  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.tv_nickname)
  EditText tvNickname;

  @Override
  public int getContentId() {
    return R.layout.mine_nickname_activity;
  }

  @Override
  protected void processLogic() {

  }

  @Override
  protected void initWidget() {
    // getExtras returns null when the launching intent carried no extras, which is why the prefill
    // is guarded.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      tvNickname.setText(bundle.getString("name"));
    }
    titleBar.setListener((view, action, extra) -> {
      // Only the title bar's back button closes the screen.
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        finish();
      }
    });
    // The first tap passes, and taps in the next two seconds are discarded.
    RxView.clicks(tvSubmit)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindToLife())
            .subscribe(o -> {
              if (StringUtils.isEmpty(tvNickname.getText().toString())) {
                showToast("请填写昵称");
              } else {
                mPresenter.submit(tvNickname.getText().toString());
              }
            });
  }

  @Override
  public MineNickNameContract.presenter createPresenter() {
    return new MineNickNamePresenter();
  }

  @Override
  public MineNickNameContract.View createView() {
    return this;
  }

  @Override
  public void submitSuccess(String data) {
    // Runs after the presenter reports success; the data argument is ignored.
    showToast("修改成功");
    finish();
  }

}
