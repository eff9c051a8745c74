/*
 * Fragment without a presenter: createPresenter and createView return null. initWidget wires four
 * rows to open other activities, and load fetches MineEntity from MineModel and writes it straight
 * into the views. load runs from onResume and again from onHiddenChanged when the fragment is
 * shown, since a fragment switched by show and hide gets no onResume.
 */
package com.lm.baiyuan.driver.mine.fragment;

import android.view.View;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.ServiceActivity;
import com.lm.baiyuan.driver.mine.SettingActivity;
import com.lm.baiyuan.driver.mine.ShareActivity;
import com.lm.baiyuan.driver.mine.entity.MineEntity;
import com.lm.baiyuan.driver.mine.mvp.model.MineModel;
import com.lm.baiyuan.driver.wallet.WalletActivity;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * The "mine" tab: the driver's data, reloaded whenever the tab shows, and the entries to the
 * profile, sharing, wallet and service screens.
 */
public class MineFragment extends BaseMvpFragment {

    @Override
    public int getContentId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initWidget() {
        // getView() returns null until the fragment's view exists, so this relies on initWidget
        // being called after the view is created.
        View root = getView();
        root.findViewById(R.id.ll_info).setOnClickListener(v -> gotoActivity(SettingActivity.class));
        root.findViewById(R.id.ll_share).setOnClickListener(v -> gotoActivity(ShareActivity.class));
        root.findViewById(R.id.ll_wallet).setOnClickListener(v -> gotoActivity(WalletActivity.class));
        root.findViewById(R.id.ll_service).setOnClickListener(v -> gotoActivity(ServiceActivity.class));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the return from the screens opened here, so the name
        // and balance shown are refreshed.
        super.onResume();
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    private void load() {
        MineModel.getInstance().getMineInfo(new SimpleCallBack<MineEntity>() {
            @Override
            public void onSuccess(MineEntity mine) {
                View root = getView();
                // The reply can arrive after the view is destroyed; returning here avoids calling
                // findViewById on a null root.
                if (root == null) {
                    return;
                }
                ((TextView) root.findViewById(R.id.tv_name)).setText(mine.getNick_name());
                ((TextView) root.findViewById(R.id.tv_phone)).setText(mine.getMobile());
                ((TextView) root.findViewById(R.id.tv_car_number)).setText(mine.getCar_number());
                ((TextView) root.findViewById(R.id.tv_balance)).setText(mine.getBalance());
                // A null or empty avatar leaves whatever picture the image view already shows.
                if (!StringUtils.isEmpty(mine.getAvatar())) {
                    ImageLoaderHelper.getInstance().load(mContext, mine.getAvatar(), root.findViewById(R.id.iv_head));
                }
            }
        });
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
