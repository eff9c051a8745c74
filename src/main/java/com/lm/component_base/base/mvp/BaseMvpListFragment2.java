package com.lm.component_base.base.mvp;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A page with a list that loads page by page. Subclasses set recyclerView, rlRefreshLayout,
 * adapter, page, pageSize and isNeedRefresh before calling super.initWidget(): pulling the list
 * calls onRefresh, and once initLoadMore has armed it, scrolling to the end calls loadListData
 * with the next page.
 */
public abstract class BaseMvpListFragment2<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvpFragment<V, P> implements OnRefreshListener {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected int page = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;
    protected boolean isNeedRefresh;

    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setEnabled(isNeedRefresh);
            if (isNeedRefresh) {
                rlRefreshLayout.setOnRefreshListener(this);
            }
        }
    }

    protected void initLoadMore() {
        adapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            page++;
            loadListData(isRefresh, rlRefreshLayout, page, pageSize);
        }, recyclerView);
    }

    public abstract void loadListData(boolean isRefresh, Object view, int page, int pageSize);
}
