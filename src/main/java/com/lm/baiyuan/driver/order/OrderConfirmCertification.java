/*
 * A delivery-confirmation screen where the driver fills six labeled photo slots and then confirms
 * the order. processLogic builds the slot list and binds it to the adapter, and a row tap records
 * that row's index and opens the picture picker. onActivityResult uploads the picked picture's
 * compressed file, and the upload callback writes the returned URL into the tapped slot's key. The
 * ok button gathers every slot key and sends a type-4 confirm with order_id once at least one slot
 * is filled, closing the screen on success.
 */
package com.lm.baiyuan.driver.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.order.adapter.OrderConfirmCertificationAdapter;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.entity.KVEntity;
import com.lm.component_base.util.PictureSelectorConfigs;
import com.lm.component_base.util.UploadEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmCertification extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    private OrderConfirmCertificationAdapter mAdapter;  //适配器
    /**
     * The index of the most recently tapped row, overwritten on each tap; it picks which slot an
     * upload result fills.
     */
    private int position = 1;
    /**
     * Set by the ARouter injector from the "order_id" extra, and passed to the confirm request.
     */
    public String order_id;

    @Override
    public int getContentId() {
        return R.layout.order_confirm_certification;
    }

    @Override
    protected void initWidget() {
        // Any title bar action closes the screen.
        titleBar.setListener((view, action, content) -> finish());
    }

    @Override
    protected void processLogic() {
        // The slots are added in addName order, so adapter index 0 is the goods photo and index 5
        // is the driver selfie.
        strings = new ArrayList<>();
        addName();
        mAdapter = new OrderConfirmCertificationAdapter(strings);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The counter drops on each tap but never goes below zero, and it rises on each
            // successful upload callback.
            if (size > 0) {
                size--;
            }
            this.position = position;
            PictureSelectorConfigs.getInstance().create(this, null, 1, false);
        });
        // Integer.parseInt throws NumberFormatException if the configured maximum is not a whole
        // number; a value of "9" ends the hint with "最多上传9张".
        tvLimit.setText("请拍照上传您送达时的货物场景照片，来确您配送完成。最少上传1张，最多上传" + Integer.parseInt(App.model.getOrder_finish_up_max()) + "张。");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves every slot unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data == null) {
                return;
            }
            selectList = PictureSelector.obtainMultipleResult(data);
            String path = "";
            // Only the first selected item is used; with no selection, path stays "" and the
            // upload is still requested.
            if (selectList != null && selectList.size() > 0) {
                path = selectList.get(0).getCompressPath();
            }
            //上传选中的图片
            // The slot is the row tapped for this pick, even if another row is tapped meanwhile.
            int slot = position;
            UtilsModel.getInstance().upload(path, new SimpleCallBack<UploadEntity>() {

                @Override
                public void onSuccess(UploadEntity uploadEntity) {
                    List<String> list = uploadEntity.getUpload_list();
                    Log.d("test_url", uploadEntity.getUpload_list().toString());
                    // The counter rises before the list is checked, so it also rises when the list
                    // comes back empty.
                    size++;
                    if (list.size() > 0) {
                        // The first returned URL fills the slot, and an empty list shows a retry
                        // toast instead.
                        setImages(list.get(0), slot);
                    } else {
                        showToast("选择图片失败，请重新选择！");
                    }
                }
            });
        }
    }

    List<KVEntity> strings = new ArrayList<>();
    List<LocalMedia> selectList = new ArrayList<>();
    private int size = 0;

    /************************************************
     * 初始化适配器布局
     ***********************************************/
    public void addName() {
        strings.add(new KVEntity("", "", "货物"));
        strings.add(new KVEntity("", "", "车牌"));
        strings.add(new KVEntity("", "", "车辆左侧照片"));
        strings.add(new KVEntity("", "", "车辆右侧照片"));
        strings.add(new KVEntity("", "", "定位截图"));
        strings.add(new KVEntity("", "", "司机车前自拍"));
    }

    /**
     * An empty path is ignored; otherwise the slot's key becomes the uploaded URL, and an index
     * outside the six slots throws IndexOutOfBoundsException.
     */
    private void setImages(String path, int position) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mAdapter.getData().get(position).setKey(path);
        // Redraws every row, not just the changed one.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // Neither a presenter nor a view contract is supplied; uploads and confirmation go
        // straight through the UtilsModel and OrderModel singletons.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @OnClick({R.id.tv_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ok) {
            // One entry per slot is kept in slot order, and unfilled slots are included as they
            // stand, so positions line up with the labels.
            List<String> list = new ArrayList<>();
            boolean uploaded = false;
            for (KVEntity entity : mAdapter.getData()) {
                list.add(entity.getKey());
                // This ORs across all slots; for example, only slot 2 filled still sets it to
                // true.
                uploaded |= !TextUtils.isEmpty(entity.getKey());
            }
            // Passes once any slot holds an uploaded picture.
            if (!uploaded) {
                showToast("最少上传一张图片");
                return;
            }
            OrderModel.getInstance().confirm(OrderModel.CONFIRM_TYPE_4, order_id, list, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // The screen closes only on a successful confirm.
                    finish();
                }
            });
        }
    }
}
