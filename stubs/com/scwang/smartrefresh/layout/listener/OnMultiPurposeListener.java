// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener (not served).
package com.scwang.smartrefresh.layout.listener;

/**
 * Adds no header or footer callbacks here, unlike the library's.
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
