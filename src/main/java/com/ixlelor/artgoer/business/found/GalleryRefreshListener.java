/*
 * Pull listener for the gallery list: pulling down reloads page one, pulling up adds one to
 * pageIndex before loading, and applyGroupData later decides whether the rows are replaced or
 * extended.
 */
package com.ixlelor.artgoer.business.found;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

class GalleryRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {

	final GalleryOrganizeFragment owner;
	
	GalleryRefreshListener(GalleryOrganizeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		owner.pageIndex = 1;
		owner.loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		owner.pageIndex++;
		owner.loadData();
	}
	
}
