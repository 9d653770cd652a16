/*
 * Pages the followed-talent list: a pull down resets pageIndex to 1 and loads with both flags
 * true, while a pull up adds one page and loads with both flags false.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新数据监听器
 */
class AttentionTalentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AttentionTalentActivity activity;

    AttentionTalentRefreshListener(AttentionTalentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        activity.loadTalents(true, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载，增加一页数据
        activity.pageIndex++;
        // Unlike the gallery list, a pull-up here passes false as the second flag too.
        activity.loadTalents(false, false);
    }
}
