// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served); see SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
