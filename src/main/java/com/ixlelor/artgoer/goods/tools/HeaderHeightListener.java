/*
 * One-shot layout listener that copies the header pager's height into GListView.headerHeight after
 * the first layout pass, then unregisters so later layouts keep that value.
 */
package com.ixlelor.artgoer.goods.tools;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GListView listView;

    HeaderHeightListener(GListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerHeight = listView.headerPager.getHeight();
        System.out.println("GetmHeadViewHeight = " + listView.headerHeight);
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
