/*
 * Shows one order-record list with pull-to-refresh and load-more, and lets the driver open, copy,
 * delete, or add an extra charge to an order. Every load goes through the presenter with the
 * fragment's id argument, and getDataSuccess either replaces or appends rows depending on
 * isRefresh. The same page-1 reload runs on resume, on refresh, after a delete, and every 30
 * seconds from a self-posting runnable. The timer and the event-bus registration start and stop
 * together: startTimer sets up both only when not registered, and a "hid" event or onDestroy
 * removes both. The extra-charge popup collects uploaded image names in imgList, which
 * onActivityResult fills after the picker returns, and submits them with the price and remarks
 * through the presenter.
 */
package com.lm.baiyuan.driver.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.configuration.UtilsModel;
import com.lm.baiyuan.driver.order.adapter.OrderRecordAdapter;
import com.lm.baiyuan.driver.order.entity.OrderRecordEntity;
import com.lm.baiyuan.driver.order.mvp.contract.OrderRecordContract;
import com.lm.baiyuan.driver.order.mvp.presenter.OrderRecordPresenter;
import com.lm.baiyuan.driver.util.MessageEvent;
import com.lm.component_base.base.mvp.BaseMvpListFragment2;
import com.lm.component_base.util.CopyTextViewUtil;
import com.lm.component_base.util.PictureSelectorConfigs;
import com.lm.component_base.util.UploadEntity;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;

import fj.edittextcount.lib.FJEditTextCount;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The fragment is its own MVP view, since createView returns this, so presenter results such as
 * getDataSuccess, deleteOrderSuccess and addSuccess arrive here.
 */
public class OrderRecordItemFragment extends BaseMvpListFragment2<OrderRecordContract.View, OrderRecordContract.presenter> implements OrderRecordContract.View {
    /**
     * After the first response this holds only the latest page from the presenter, while the
     * adapter's own data holds the rows on screen.
     */
    private List<OrderRecordEntity> beanList;
    private OrderRecordAdapter adapter;
    /**
     * getInstance puts this into the arguments, processLogic reads it back, and every getData call
     * sends it.
     */
    private String id;
    /**
     * Server-side names of the photos uploaded for the open extra-charge popup. onActivityResult
     * adds to it, and it is cleared when a popup opens, on submit and in addSuccess.
     */
    private List<String> imgList = new ArrayList<>();
    @BindView(R.id.rlv_record)
    RecyclerView rlvRecord;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * Image slots of the current extra-charge popup, captured in its onShowing so the upload
     * callback in onActivityResult can draw into them.
     */
    private ImageView mImg, mImg1, mImg2;
    /**
     * Compressed local path of the last picked photo. It is uploaded, and otherwise only logged on
     * submit.
     */
    String imagePath = "";

    @Override
    public OrderRecordContract.presenter createPresenter() {
        return new OrderRecordPresenter();
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public OrderRecordContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.order_record_item_activity;
    }

    /**
     * Tied to the looper of the thread that creates the fragment, and used only to post and remove
     * the periodic reload.
     */
    Handler handler = new Handler();


    /**
     * Reloads page 1 and then posts itself again 30000 ms later, so once started it repeats every
     * 30 s until removeCallbacks is called.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isRefresh = true;
            page = 1;
            mPresenter.getData(isRefresh, srlLayout, id, page, pageSize);
            Log.d("dingshi", "时间到了");
            handler.postDelayed(this, 30000);

        }
    };


    @Override
    public void onStart() {
        super.onStart();
        startTimer();
    }

    /**
     * The event-bus registration doubles as the "timer running" flag. When already registered
     * nothing is posted, so onStart and showAgain can both call this without stacking timers.
     */
    private void startTimer() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            // The first periodic reload comes 30 s after starting; the immediate load comes from
            // onResume or showAgain.
            handler.postDelayed(runnable, 30000);//开始Timer
        }

    }

    /**
     * Called when the record tab is shown again: registers again, restarts the timer and reloads
     * page 1, as a new page would.
     */
    public void showAgain() {
        startTimer();
        onRefresh(srlLayout);
    }

    /**
     * initAdapter must run first, because super.adapter is assigned from the adapter it creates.
     * pageSize 10 is the same size that getDataSuccess uses to detect the last page.
     */
    @Override
    protected void initWidget() {
        initAdapter();
        recyclerView = rlvRecord;
        rlRefreshLayout = srlLayout;
        super.adapter = adapter;
        isNeedRefresh = true;
        page = 1;
        pageSize = 10;
        super.initWidget();
    }

    @Override
    protected void processLogic() {

        // getInstance stores the id with putSerializable; a String stored that way reads back with
        // getString.
        id = getArguments().getString("id");
    }

    /**
     * Reloads page 1 every time the fragment resumes, so the list is current without waiting for
     * the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        page = 1;
        mPresenter.getData(isRefresh, srlLayout, id, page, pageSize);
    }

    @Override
    public void getDataSuccess(List<OrderRecordEntity> beanList) {
        this.beanList = beanList;
        if (isRefresh) {
            adapter.setNewData(this.beanList);
        } else {
            adapter.addData(this.beanList);
        }
        // A page shorter than 10 rows is treated as the last one.
        if (beanList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
        if (this.beanList.size() < 1) {
            adapter.setEmptyView(getEmptyView());
        }

    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.view_order_empty, null);
    }

    /**
     * Without removing the callback and the registration, the self-posting runnable and the event
     * bus would keep calling this fragment after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After the presenter reports a delete, page 1 is reloaded so the removed order leaves the
     * list.
     */
    @Override
    public void deleteOrderSuccess() {
        isRefresh = true;
        page = 1;
        mPresenter.getData(isRefresh, srlLayout, id, page, pageSize);
    }

    /**
     * Runs when the presenter confirms the extra charge. It only empties the photo list and does
     * not reload the records.
     */
    @Override
    public void addSuccess() {
        imgList.clear();
    }


    @Override
    public void loadListData(boolean isRefresh, Object view, int page, int pageSize) {
        mPresenter.getData(isRefresh, srlLayout, id, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        mPresenter.getData(isRefresh, srlLayout, id, page, pageSize);
    }

    /**
     * A "hid" message stops the periodic reload and unregisters. Because registration is the flag
     * startTimer checks, the next onStart or showAgain starts the timer again. Any other message
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("hid")) {
            handler.removeCallbacks(runnable);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        adapter = new OrderRecordAdapter(beanList);
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rlvRecord.setAdapter(adapter);
        // An order with status -1 opens the orderCancelActivity route and any other status opens
        // orderDetailActivity. Both receive the order number as order_id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderRecordEntity entity = (OrderRecordEntity) (adapter.getData().get(position));
                if (entity.getStatus() == -1) {
                    ARouter.getInstance()
                            .build("/order/orderCancelActivity")
                            .withString("order_id", entity.getOrder_sn())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/order/orderDetailActivity")
                            .withString("order_id", entity.getOrder_sn())
                            .navigation();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderRecordEntity entity = (OrderRecordEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_copy:
                        new CopyTextViewUtil(getActivity(), entity.getOrder_sn()).init();
                        break;
                    case R.id.tv_validation:
                        // additional_status 1 opens the editable extra-charge popup, 2 or 3 open
                        // the read-only one, and any other value does nothing.
                        if (entity.getAdditional_status() == 1) {
                            popAdd(entity);
                        } else if (entity.getAdditional_status() == 2 || entity.getAdditional_status() == 3) {
                            popLook(entity);
                        }
                        break;
                    case R.id.tv_delete_order:

                        // The delete request is sent only after the dialog is confirmed; the list
                        // reload then follows in deleteOrderSuccess.
                        new XPopup.Builder(getContext())
                                .asConfirm("提示", "确定删除订单吗？",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                mPresenter.deleteOrder(entity.getOrder_sn());
                                            }
                                        }
                                ).show();
                        break;
                }
            }
        });
    }


    /**
     * Read-only view of an existing extra charge: the price field is disabled, and the remarks and
     * stored images are filled from the entity. The confirm button's text reflects status 2 or 3.
     */
    public void popLook(OrderRecordEntity entity) {
        AnyLayer.with(getActivity()).contentView(R.layout.pop_look).backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER).cancelableOnClickKeyBack(true)
                .cancelableOnTouchOutside(true).onLayerShowListener(new LayerManager.OnLayerShowListener() {
            @Override
            public void onShowing(AnyLayer anyLayer) {
                EditText etPrice = anyLayer.getView(R.id.et_price);
                TextView etInfo = anyLayer.getView(R.id.fjEdit);
                ImageView img = anyLayer.getView(R.id.tv_img);
                ImageView img1 = anyLayer.getView(R.id.tv_img1);
                ImageView img2 = anyLayer.getView(R.id.tv_img2);
                TextView confirm = anyLayer.getView(R.id.tv_confirm1);
                etPrice.setText(entity.getAdditional_cost());
                etInfo.setText(entity.getAdditional_remarks());
                etPrice.setEnabled(false);
                etPrice.setFocusable(false);
                etPrice.setFocusableInTouchMode(false);
                // Images fill the slots in order. A list with zero or more than three entries
                // matches no branch, so every slot stays empty.
                List<String> list = entity.getAdditional_imgs();
                if (list.size() == 1) {
                    Glide.with(getActivity()).load("https://img.example/" + list.get(0)).into(img);
                } else if (list.size() == 2) {
                    Glide.with(getActivity()).load("https://img.example/" + list.get(0)).into(img);
                    Glide.with(getActivity()).load("https://img.example/" + list.get(1)).into(img1);
                } else if (list.size() == 3) {
                    Glide.with(getActivity()).load("https://img.example/" + list.get(0)).into(img);
                    Glide.with(getActivity()).load("https://img.example/" + list.get(1)).into(img1);
                    Glide.with(getActivity()).load("https://img.example/" + list.get(2)).into(img2);
                }
                if (entity.getAdditional_status() == 2) {
                    confirm.setText("已追加");
                } else if (entity.getAdditional_status() == 3) {
                    confirm.setText("追加完成");
                }

            }

            @Override
            public void onShown(AnyLayer anyLayer) {

            }
        }).onClick(R.id.tv_confirm1, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                // The confirm button only shows a status toast and closes the layer; nothing is
                // sent.
                if (entity.getAdditional_status() == 2) {
                    showToast("已追加过费用,等待用户确认");
                } else if (entity.getAdditional_status() == 3) {
                    showToast("追加费用完成");
                }
                anyLayer.dismiss();
            }
        }).onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                anyLayer.dismiss();
            }
        }).show();
    }

    /**
     * Editable popup for a new extra charge. Tapping an image slot opens the picker for one photo,
     * and the result returns through onActivityResult, which uploads it and redraws mImg, mImg1
     * and mImg2 from imgList. Confirm submits only when price, remarks and at least one photo are
     * present.
     */
    public void popAdd(OrderRecordEntity entity) {
        AnyLayer.with(getActivity()).contentView(R.layout.pop_add).backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER).cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // However the last popup was closed (取消, back key, touch outside), each new
                        // popup starts without its photos.
                        imgList.clear();
                        EditText etPrice = anyLayer.getView(R.id.et_price);
                        mImg = anyLayer.getView(R.id.tv_img);
                        mImg1 = anyLayer.getView(R.id.tv_img1);
                        mImg2 = anyLayer.getView(R.id.tv_img2);
                        etPrice.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                                //非0开头数字
                                String pattern = "^[1-9]{1}[0-9]*$";
                                // Only a whole number with no leading zero passes: "25" stays,
                                // while "05", "0", "2.5" or "-3" are cleared with a toast. An
                                // empty field is allowed, so the setText("") below does not
                                // trigger the toast again.
                                if (!Pattern.compile(pattern).matcher(s.toString()).find() && !"".equals(s.toString())) {
                                    ToastUtils.showShort("追加费不能小于0");
                                    etPrice.setText("");
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                        // The hint is sized at 15 dp through a span, independent of the text size
                        // the field uses for input.
                        SpannableString ss = new SpannableString("请输入追加费金额(元)");
                        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
                        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannedString spannedString = new SpannedString(ss);
                        etPrice.setHint(spannedString);

                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                }).onClick(R.id.tv_img, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                // All three slots make the same picker call with a maximum of 1. Which slot shows
                // the photo depends on how many names imgList already holds, not on which slot was
                // tapped.
                PictureSelectorConfigs.getInstance().create(OrderRecordItemFragment.this, null, 1, false);
            }
        }).onClick(R.id.tv_img1, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                PictureSelectorConfigs.getInstance().create(OrderRecordItemFragment.this, null, 1, false);                }
        }).onClick(R.id.tv_img2, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                PictureSelectorConfigs.getInstance().create(OrderRecordItemFragment.this, null, 1, false);                }
        }).onClick(R.id.tv_confirm1, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                EditText etPrice = anyLayer.getView(R.id.et_price);
                FJEditTextCount etInfo = anyLayer.getView(R.id.fjEdit);
                // Both values are trimmed, so a field that holds only spaces counts as empty in
                // the check below.
                String price = etPrice.getText().toString().trim();
                String info = etInfo.getText().toString().trim();
                Log.d("confirm", "price" + price + "----------info" + info + "---------" + imagePath);
                // The photo check reads imgList, which only grows after an upload succeeds, so a
                // pick whose upload is still running does not count yet.
                if (!"".equals(price) && !"".equals(info) && imgList.size() > 0) {
                    mPresenter.add(entity.getOrder_sn(), imgList, price, info);
                    imgList.clear();
                    anyLayer.dismiss();

                } else {
                    showToast("请填写完整信息");
                }
            }
        }).onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                anyLayer.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results arrive here because the picker was started with this fragment as its
        // host.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the picker's request code is handled. Anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, by its compressed path.
                    imagePath = localMediaList.get(0).getCompressPath();
                    // The upload is asynchronous. On success the first returned name is appended
                    // and the slots are redrawn from imgList. For example, a second photo makes
                    // the size 2, so mImg and mImg1 are loaded. A fourth photo is appended, but no
                    // slot changes.
                    UtilsModel.getInstance().upload(imagePath, new SimpleCallBack<UploadEntity>() {
                        @Override
                        public void onSuccess(UploadEntity uploadEntity) {
                            List<String> imgs = uploadEntity.getUpload_list();
                            if (imgs.size() > 0) {
                                imgList.add(imgs.get(0));
                                Log.d("imgSize", imgs.size() + "-------imgList" + imgList.size());
                                if (imgList.size() > 0) {
                                    if (imgList.size() == 1) {
                                        Glide.with(getActivity()).load(imgList.get(0)).into(mImg);
                                    } else if (imgList.size() == 2) {
                                        Glide.with(getActivity()).load(imgList.get(0)).into(mImg);
                                        Glide.with(getActivity()).load(imgList.get(1)).into(mImg1);
                                    } else if (imgList.size() == 3) {
                                        Glide.with(getActivity()).load(imgList.get(0)).into(mImg);
                                        Glide.with(getActivity()).load(imgList.get(1)).into(mImg1);
                                        Glide.with(getActivity()).load(imgList.get(2)).into(mImg2);
                                    }


                                }
                            } else {
                                // An upload that returns no names shows a retry toast and leaves
                                // imgList unchanged.
                                showToast("选择图片失败，请重新选择！");
                            }
                        }
                    });


                    break;

            }

        }
    }


    /**
     * Factory that places id in the fragment's arguments, where processLogic reads it.
     */
    public static OrderRecordItemFragment getInstance(String id) {
        OrderRecordItemFragment orderRecordItemFragment = new OrderRecordItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", id);
        orderRecordItemFragment.setArguments(bundle);
        return orderRecordItemFragment;
    }

}
