/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: pull-to-refresh
 * around one content child, built on the support SwipeRefreshLayout. Loading more is left to the list adapter.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Fully qualified: SwipeRefreshLayout.OnRefreshListener is inherited under the same simple name.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    /** Shows the refresh indicator and calls the listener, as a user pull would. */
    public boolean autoRefresh() {
        if (isRefreshing()) return false;
        setRefreshing(true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }
}
