/** Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh.layout.api), not served by any registry. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
