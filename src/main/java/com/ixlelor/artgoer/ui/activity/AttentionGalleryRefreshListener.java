/*
 * Pages the followed-gallery list: a pull down resets pageIndex to 1 and loads with both flags
 * true, while a pull up adds one page and loads with the first flag false.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新数据监听器
 */
class AttentionGalleryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AttentionGalleryActivity activity;

    AttentionGalleryRefreshListener(AttentionGalleryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        activity.loadGalleries(true, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载，增加一页数据
        activity.pageIndex++;
        activity.loadGalleries(false, true);
    }
}
