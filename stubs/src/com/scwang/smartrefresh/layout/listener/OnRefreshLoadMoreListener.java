/* Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (library not served): only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
