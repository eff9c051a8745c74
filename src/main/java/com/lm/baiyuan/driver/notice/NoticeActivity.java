/*
 * Loads the notice list from the shared HomeModel and shows it as a plain list. The title bar
 * finishes the screen on any of its actions.
 */
package com.lm.baiyuan.driver.notice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.home.mvp.HomeModel;
import com.lm.baiyuan.driver.notice.entity.NoticeEntity;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

/**
 * The driver's notices, behind the unread badge. Opening them marks them read, so the badge
 * clears on the next refresh.
 */
public class NoticeActivity extends BaseMvpAcitivity {

    @Override
    public int getContentId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
    }

    @Override
    protected void processLogic() {
        // The list gets its layout manager before the request, so it can draw rows as soon as the
        // adapter is set.
        RecyclerView list = findViewById(R.id.rv_notice);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Only onSuccess is overridden. On any other outcome no adapter is set and the list stays
        // blank.
        HomeModel.getInstance().noticeList(new SimpleCallBack<List<NoticeEntity>>() {
            @Override
            public void onSuccess(List<NoticeEntity> notices) {
                // A new adapter is built from each successful response, with the returned list as
                // its data. Rows keep the server's order.
                list.setAdapter(new BaseQuickAdapter<NoticeEntity, BaseViewHolder>(R.layout.item_notice, notices) {
                    @Override
                    protected void convert(BaseViewHolder helper, NoticeEntity item) {
                        // Each row shows the notice as received. create_time is shown as the raw
                        // string, with no formatting.
                        helper.setText(R.id.tv_title, item.getTitle())
                                .setText(R.id.tv_time, item.getCreate_time())
                                .setText(R.id.tv_content, item.getContent());
                    }
                });
            }
        });
    }

    /**
     * No presenter is created here, so nothing in this screen may use mPresenter.
     */
    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
