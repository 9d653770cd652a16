package com.ixlelor.artgoer.goods.tools;

/**
 * Handed to GListView.setPullRefreshEnable; the list keeps it while pulling the header down.
 */
public interface OnRefreshListener {
}
