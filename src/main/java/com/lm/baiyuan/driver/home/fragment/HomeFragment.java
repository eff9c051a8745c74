/*
 * Home screen for the driver's order list. It loads pages of orders through the presenter and
 * shows them in a refreshable list, where the driver can filter orders, open one or grab one. The
 * title bar has two check boxes. A change to either box is sent as a work-state request and is
 * stored in the app model only after the presenter reports success; the click field records which
 * box sent the request. A grabbed order leads to a navigation popup, then a request for the
 * order's route, then the navigation screen. Every later refresh and load-more request reuses the
 * filter fields.
 */
package com.lm.baiyuan.driver.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.adapter.HomeAdapter;
import com.lm.baiyuan.driver.home.entity.GoodsTypeEntity;
import com.lm.baiyuan.driver.home.entity.HomeEntity;
import com.lm.baiyuan.driver.home.mvp.contract.HomeContract;
import com.lm.baiyuan.driver.home.mvp.presenter.HomePresenter;
import com.lm.baiyuan.driver.notice.NoticeActivity;
import com.lm.baiyuan.driver.order.OrderNavigationActivity;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.baiyuan.driver.wiget.HomePopu;
import com.lm.baiyuan.driver.wiget.NavitationPopup;
import com.lm.baiyuan.driver.wiget.OrdersPopup;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpListFragment2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpListFragment2<HomeContract.View, HomeContract.presenter> implements HomeContract.View {

    @BindView(R.id.rlv_home)
    RecyclerView rlvRecord;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    private HomeAdapter adapter;
    private List<HomeEntity.OrderList> beanList;
    private CheckBox cbleft;
    private CheckBox cbOrder;
    /**
     * workCheck and orderCheck hold the value each box was changed to, until
     * changeWorkStateSuccess stores it in the model.
     */
    private boolean workCheck;
    private boolean orderCheck;
    private TextView tv_unread;
    /**
     * Goods types for the filter popup. The list stays null until getGoodsTypeSuccess runs, and
     * the popup gets whatever it holds when opened.
     */
    private List<GoodsTypeEntity> goodsTypeList;

    //首页请求参数
    private String city="临沂";
    private String goods_type;
    private String is_urgent;
    private String min;
    private String max;
    private String date;
    private String getIs_highway;
    /**
     * Which box has a request in flight: 1 for the work box, 2 for the order box, and 0 once
     * changeWorkStateSuccess has handled it.
     */
    private int click=0;
    /**
     * The order_sn of the last item whose child view was clicked; the navigation popup's callback
     * reads it later.
     */
    private String orderSn="";

    @Override
    public HomeContract.presenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public HomeContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initWidget() {
        // Must run first, because it creates the adapter that the next lines hand to the base list
        // class.
        initAdapter();
        recyclerView = rlvRecord;
        rlRefreshLayout = srlLayout;
        super.adapter = adapter;
        page = 1;
        isNeedRefresh = true;
        pageSize = 10;
        // The base fields above are set before this call so that the base class sets up refresh
        // and paging with them.
        super.initWidget();
        // Loaded once here, for the filter popup.
        mPresenter.getGoodsType();
        city=App.getModel().getCity();
    }

    @Override
    protected void processLogic() {
        boolean workState = App.getModel().getWorkState();
        cbleft = titleBar.getLeftCustomView().findViewById(R.id.cb_left_state);
        cbOrder = titleBar.getLeftCustomView().findViewById(R.id.cb_state);
        cbleft.setChecked(workState);
        // Sends "1" when checked and "0" when unchecked, unless the box already matches the
        // model's work state.
        cbleft.setOnCheckedChangeListener((buttonView, isChecked) -> {
            workCheck = isChecked;
            click=1;
            if (App.getModel().getWorkState()==isChecked){
                return;
            }
            if (isChecked) {
                mPresenter.changeWorkState("1");
            } else {
                mPresenter.changeWorkState("0");
            }
        });
        // The order box is shown only while the work state is on; INVISIBLE keeps its space in the
        // title bar.
        if (workState) {
            cbOrder.setVisibility(View.VISIBLE);
            cbOrder.setChecked(App.getModel().getOrderState());
        } else {
            cbOrder.setVisibility(View.INVISIBLE);
        }
        // Sends "2" when checked and "3" when unchecked. click is set after the early return, so a
        // box set to the model's own value leaves click as it was.
        cbOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            orderCheck = isChecked;
            if (App.getModel().getOrderState()==isChecked){
                return;
            }
            click=2;
            if (isChecked) {
                mPresenter.changeWorkState("2");
            } else {
                mPresenter.changeWorkState("3");
            }
        });
        titleBar.getRightCustomView().findViewById(R.id.iv_choose).setOnClickListener(v -> {
            // The popup slides in from the right, with the goods types loaded so far.
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Right)
                    .asCustom(new HomePopu(getContext(), goodsTypeList, (type, is_urgent, min, max, date) -> {
                        // Filter values are kept for load-more and refresh; they start again at page 1.
                        goods_type = type;
                        this.is_urgent = is_urgent;
                        this.min = min;
                        this.max = max;
                        this.date = date;
                        isRefresh = false;
                        page = 1;
                        // Passes 1, so getDataSuccess replaces the list even though isRefresh is
                        // false.
                        mPresenter.getData(1, isRefresh, srlLayout, city, page, pageSize,type,is_urgent,min,max,date);
                    })).show();

        });
        titleBar.getRightCustomView().findViewById(R.id.iv_message).setOnClickListener(v -> {
            gotoActivity(NoticeActivity.class);
        });
        tv_unread = titleBar.getRightCustomView().findViewById(R.id.tv_unread);

    }

    @Override
    public void getDataSuccess(int refreshOrLoading, HomeEntity result) {
        beanList = result.getList();
        // setChecked fires the listener when the box changes, and the listener sends a request if
        // is_work disagrees with the model's work state.
        cbleft.setChecked(result.getIs_work()==1?true:false);
        // The model is updated before the box, so the order listener sees equal values and sends
        // no request.
        App.getModel().setOrderState(result.getWork_type()==2?true:false);
        cbOrder.setChecked(result.getWork_type()==2?true:false);
        // A refresh or a new filter's request (refreshOrLoading 1) replaces the list; a next page
        // is appended.
        if (isRefresh || refreshOrLoading==1) {
            adapter.setNewData(beanList);
        }else {
            adapter.addData(beanList);
        }
        // A page shorter than 10 items ends paging. With pageSize 10, a page of 7 calls
        // loadMoreEnd, while exactly 10 keeps load-more on.
        if (beanList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
        if (beanList.size()<1){
            // An empty result gets the empty view, which is inflated anew on each call.
            adapter.setEmptyView(getEmptyView());
        }
    }

    private View getEmptyView(){
        // Inflated with a null parent, so the layout params on the root of view_home_empty are not
        // applied.
        return LayoutInflater.from(mContext).inflate(R.layout.view_home_empty,null);
    }

    @Override
    public void changeWorkStateSuccess() {
        // click tells which box sent the request, and only that box's value is stored. Turning
        // work on or off also shows or hides the order box.
        if (click==1){
            App.getModel().setWorkState(workCheck);
            if (workCheck) {
                cbOrder.setVisibility(View.VISIBLE);
            }else {
                cbOrder.setVisibility(View.INVISIBLE);
            }
            click=0;
        }else if (click==2){
            App.getModel().setOrderState(orderCheck);
            click=0;
        }
    }

    @Override
    public void getGoodsTypeSuccess(List<GoodsTypeEntity> result) {
        this.goodsTypeList=result;
    }

    @Override
    public void grabSheetSuccess() {
        // The popup's callback asks for the route of orderSn; meanwhile the list reloads from page
        // 1 at once.
        NavitationPopup.getInstance().init(mContext, rlvRecord, () -> {

            mPresenter.navigation(orderSn);
        });
        refresh();
    }

    @Override
    public void getNavitation(OrderDetailEntity result) {
        // Passes the route points, the contact person's details and is_highway to the navigation
        // screen.
        Intent intent=new Intent(getContext(),OrderNavigationActivity.class);
        intent.putParcelableArrayListExtra("data", result.getPoint());
        intent.putExtra("avatar",result.getContact_people().getAvatar());
        intent.putExtra("nick_name",result.getContact_people().getNick_name());
        intent.putExtra("mobile",result.getContact_people().getMobile());
        intent.putExtra("is_highway",result.getIs_highway());
        startActivity(intent);
    }

    @Override
    public void changeWorkStateFaile() {
        // On any failure, the order box and the model's order state are reset to false, whichever
        // box sent the request.
        cbOrder.setChecked(false);
        App.getModel().setOrderState(false);
    }

    @Override
    public void loadListData(boolean isRefresh, Object datas, int page, int pageSize) {
        // Load-more uses the filter fields, which hold the values chosen in the filter popup.
        mPresenter.getData(2, isRefresh, srlLayout, city, page, pageSize,goods_type,is_urgent,min,max,date);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        adapter = new HomeAdapter(beanList);
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rlvRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeEntity.OrderList order= (HomeEntity.OrderList) adapter.getData().get(position);
                // Opens the order detail route, passing the order_sn as order_id.
                ARouter.getInstance().build("/order/dataActivity")
                        .withString("order_id",order.getOrder_sn())
                        .navigation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeEntity.OrderList order= (HomeEntity.OrderList) adapter.getData().get(position);
                // Stored for the navigation request that follows a successful grab.
                orderSn=order.getOrder_sn();

                // An order with is_specified 1 first shows a confirmation popup and is grabbed
                // only from its click; any other order is grabbed at once.
                if (order.getIs_specified()==1){
                    OrdersPopup.getInstance().init(mContext, rlvRecord, new OrdersPopup.OnClickListener() {
                        @Override
                        public void onClick() {
                            mPresenter.grabSheet(order.getOrder_sn());
                        }
                    });
                }else {
                    mPresenter.grabSheet(order.getOrder_sn());
                }
            }
        });
    }

    @Override
    public void setUnread(int count) {
        // A zero or negative count hides the badge; a count of 5 shows "5".
        if (count <= 0) {
            tv_unread.setVisibility(View.INVISIBLE);
        } else {
            tv_unread.setVisibility(View.VISIBLE);
            tv_unread.setText(""+count);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, keeping any chosen filter.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again by its tab: reads the model's city and reloads the first page.
        if (!hidden) {
            city=App.getModel().getCity();
            refresh();
        }
    }

    private void refresh(){
        // Keeps the chosen filter and goes back to page 1.
        isRefresh=true;
        page=1;
        mPresenter.getData(2,isRefresh,srlLayout,city,page,pageSize,goods_type,is_urgent,min,max,date);
    }
}
