/*
 * Shows the driver's withdrawal records. processLogic loads page 1, and each scroll to the end
 * increments page and asks the presenter for that page. getListSuccess replaces or appends rows
 * depending on page. The page field is shared by the load-more listener and the success callback,
 * so it must still hold the number of the page just requested when the result arrives.
 */
package com.lm.baiyuan.driver.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.mine.entity.PutForwardRecordListEntity;
import com.lm.baiyuan.driver.mine.mvp.contract.PutForwardRecordListContract;
import com.lm.baiyuan.driver.mine.mvp.presenter.PutForwardRecordPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.List;

/**
 * Withdrawal records, newest first, PAGE_SIZE a page; scrolling to the end loads the next page and
 * a shorter page is the last.
 */
public class PutForwardRecordActivity extends BaseMvpAcitivity<PutForwardRecordListContract.View, PutForwardRecordListContract.Presenter>
        implements PutForwardRecordListContract.View {

    private static final int PAGE_SIZE = 10;
    private BaseQuickAdapter<PutForwardRecordListEntity, BaseViewHolder> adapter;
    private int page = 1;

    @Override
    public int getContentId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText("提现记录");
        titleBar.setListener((v, action, extra) -> finish());
        // Pull-to-refresh is off, so page only grows and page 1 is requested once.
        findViewById(R.id.refresh_layout).setEnabled(false);
        RecyclerView recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PutForwardRecordListEntity, BaseViewHolder>(R.layout.item_mine_row) {
            @Override
            protected void convert(BaseViewHolder helper, PutForwardRecordListEntity item) {
                // One text view holds three lines: the amount with 元 and the status, then the bank
                // name and card number, then the creation time.
                helper.setText(R.id.tv_row, item.getMoney() + "元  " + item.getStatus() + "\n" + item.getBank_name() + " "
                        + item.getCard_nums() + "\n" + item.getCreate_time());
            }
        };
        recy.setAdapter(adapter);
        // ++page raises page before the request, e.g. from 1 to 2, so getListSuccess sees 2 and
        // appends instead of replacing.
        adapter.setOnLoadMoreListener(() -> mPresenter.getList(++page, PAGE_SIZE), recy);
    }

    @Override
    protected void processLogic() {
        mPresenter.getList(page, PAGE_SIZE);
    }

    @Override
    public void getListSuccess(List<PutForwardRecordListEntity> data) {
        if (page == 1) adapter.setNewData(data);
        else adapter.addData(data);
        // A page shorter than PAGE_SIZE, e.g. 7 rows of 10, is the last one, and loadMoreEnd stops
        // further load-more requests; a full page re-arms loading.
        if (data.size() < PAGE_SIZE) adapter.loadMoreEnd(false);
        else adapter.loadMoreComplete();
    }

    @Override
    public PutForwardRecordListContract.Presenter createPresenter() {
        return new PutForwardRecordPresenter();
    }

    @Override
    public PutForwardRecordListContract.View createView() {
        return this;
    }
}
