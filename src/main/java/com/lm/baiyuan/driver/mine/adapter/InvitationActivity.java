/*
 * Lists invited friends through SharePresenter. processLogic loads the first page, and the refresh
 * and load-more listeners ask for page 1 or the next page. The presenter answers through
 * setInvitation, which replaces or appends rows depending on page. The other two ShareContract
 * callbacks are left empty here.
 */
package com.lm.baiyuan.driver.mine.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.mvp.InvitationBean;
import com.lm.baiyuan.driver.mine.mvp.ShareBean;
import com.lm.baiyuan.driver.mine.mvp.ShareDateBean;
import com.lm.baiyuan.driver.mine.mvp.contract.ShareContract;
import com.lm.baiyuan.driver.mine.mvp.model.SharePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The friends the driver invited, 10 a page: pull to refresh from page 1, scroll to the end for
 * the next page; a shorter page is the last.
 */
public class InvitationActivity extends BaseMvpAcitivity<ShareContract.View, ShareContract.presenter>
        implements ShareContract.View {

    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<InvitationBean.ListBean, BaseViewHolder> adapter;
    /**
     * Page number of the latest request; setInvitation reads it to choose between replacing and
     * appending, so it must be set before the request goes out.
     */
    private int page = 1;

    @Override
    public int getContentId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText("我的邀请");
        titleBar.setListener((v, action, extra) -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<InvitationBean.ListBean, BaseViewHolder>(R.layout.item_mine_row) {
            @Override
            protected void convert(BaseViewHolder helper, InvitationBean.ListBean item) {
                helper.setText(R.id.tv_row, item.getNick_name() + "  " + item.getMobile() + "\n" + item.getCreate_time());
            }
        };
        recy.setAdapter(adapter);
        // page = 1 is assigned inside the argument, so the reset happens before the request; this
        // is the only call whose first argument is true.
        refreshLayout.setOnRefreshListener(layout -> mPresenter.setInvitation(true, refreshLayout, page = 1));
        // ++page raises the counter before the call; for example, after page 2 has loaded, the
        // next request asks for page 3.
        adapter.setOnLoadMoreListener(() -> mPresenter.setInvitation(false, refreshLayout, ++page), recy);
    }

    @Override
    protected void processLogic() {
        mPresenter.setInvitation(false, refreshLayout, page);
    }

    @Override
    public void setInvitation(InvitationBean data) {
        // A refresh has reset page to 1, so its reply replaces the list instead of adding to it.
        if (page == 1) adapter.setNewData(data.getList());
        else adapter.addData(data.getList());
        // Fewer than 10 rows ends loading, for example a page of 7; an exact multiple of 10 needs
        // one more request, returning an empty page, before loading stops.
        if (data.getList().size() < 10) adapter.loadMoreEnd(false);
        else adapter.loadMoreComplete();
    }

    @Override
    public void submitSuccess(ShareBean data) {
    }

    @Override
    public void setDate(ShareDateBean data) {
    }

    @Override
    public ShareContract.presenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public ShareContract.View createView() {
        return this;
    }
}
