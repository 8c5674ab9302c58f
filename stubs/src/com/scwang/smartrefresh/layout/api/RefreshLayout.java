/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout (library not served): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/**
 * What the refresh and load-more listeners get to end the refresh or load.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
