/*
 * Reloads the collect list on pull-down after first detaching its footer view; pull-up is ignored.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FooterPullToRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CollectItemListFragment owner;

    FooterPullToRefreshListener(CollectItemListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.contentListView.removeFooterView(owner.footerView);
        // Keeps the owner's footerAdded flag in step with the footer just removed.
        owner.footerAdded = false;
        owner.loadCollects(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
