/*
 * Drives the home order list by sending HomeModel and OrderModel requests and routing each
 * successful result to the matching HomeContract.View callback. getData starts two independent
 * requests, the order page and the unread count, whose callbacks may arrive in either order.
 * changeWorkState is the only method that reports a failure to the view, and only for one server
 * message. The other methods override only onSuccess, or delegate onError to super, so their
 * failures produce no view call.
 */
package com.lm.baiyuan.driver.home.mvp.presenter;

import android.util.Log;

import com.lm.baiyuan.driver.home.entity.GoodsTypeEntity;
import com.lm.baiyuan.driver.home.entity.HomeEntity;
import com.lm.baiyuan.driver.home.entity.UnreadEntity;
import com.lm.baiyuan.driver.home.mvp.HomeModel;
import com.lm.baiyuan.driver.home.mvp.contract.HomeContract;
import com.lm.baiyuan.driver.order.entity.OrderDetailEntity;
import com.lm.baiyuan.driver.order.mvp.OrderModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.presenter {


    @Override
    public void getData(int refreshOrLoading, boolean isRefresh, SmartRefreshLayout refreshLayout, String city, int pageNo, int pageSize, String type, String urgent, String min, String max, String date) {
           // The pull-to-refresh indicator is closed as soon as the request starts, not when data
           // arrives, so it stops even if the request later fails. The layout is only touched when
           // isRefresh is true.
           if (isRefresh){
               refreshLayout.finishRefresh(true);
           }

           HomeModel.getInstance().getOrder(city,pageNo,pageSize,type,urgent,min,max,date,new SimpleCallBack<HomeEntity>(){

               @Override
               public void onSuccess(HomeEntity homeEntity) {
                   // refreshOrLoading is echoed back unchanged so the view knows which load
                   // produced this page.
                   mView.getDataSuccess(refreshOrLoading,homeEntity);
               }
           });

           HomeModel.getInstance().unread(new SimpleCallBack<UnreadEntity>() {
               @Override
               public void onSuccess(UnreadEntity o) {
                   // The unread count is fetched on every getData call, refresh or page load
                   // alike, and goes to the view separately from the order page.
                   mView.setUnread(o.getNum());
               }
           });
    }

    @Override
    public void changeWorkState(String workState) {
          HomeModel.getInstance().changeWorkState(workState,new SimpleCallBack<Object>(){
              @Override
              public void onSuccess(Object o) {
                  mView.changeWorkStateSuccess();
              }
              @Override
              public void onError(ApiException e) {
                  super.onError(e);
                  Log.d("changework","" + e);
                  // "" + e turns the exception into its string form. Only when that text contains
                  // "关闭自动接单" does the view hear of the failure; any other error is only logged.
                  if (("" + e).contains("关闭自动接单")){
                      mView.changeWorkStateFaile();
                  }
              }
          });
    }

    @Override
    public void getGoodsType() {
        HomeModel.getInstance().getGoodsType(new SimpleCallBack<List<GoodsTypeEntity>>(){
            @Override
            public void onSuccess(List<GoodsTypeEntity> list) {
                mView.getGoodsTypeSuccess(list);
            }
        });
    }

    @Override
    public void grabSheet(String orderNo) {
        HomeModel.getInstance().grabSheet(orderNo, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.grabSheetSuccess();
            }
        });
    }

    @Override
    public void navigation(String orderId) {
        // The order detail is fetched by id and passed whole to getNavitation for the view to
        // navigate with.
        OrderModel.getInstance().orderDetail(orderId, new SimpleCallBack<OrderDetailEntity>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(OrderDetailEntity orderDetailEntity) {
                mView.getNavitation(orderDetailEntity);
            }
        });
    }
}
