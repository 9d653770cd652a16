/*
 * Drives paging of the art grid from pull gestures: pull-down re-enables more data, restarts at
 * page 1 and reloads, while pull-up advances the page and loads without refresh. Both write the
 * activity's shared pageIndex before calling loadArtworks.
 */
package com.ixlelor.artgoer.business.store;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArtRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter> {
  final OriginalArtActivity activity;

  ArtRefreshListener(final OriginalArtActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
    // 重置控件状态
    activity.pullGridContainer.setHasMoreData(true);

    activity.pageIndex = 1;

    // 加载原创艺术列表
    activity.loadArtworks(true);
  }

  /**
   * Example: with pageIndex 3, a pull-up sets it to 4 and calls loadArtworks(false).
   */
  @Override
  public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
    // 页码加1
    activity.pageIndex = activity.pageIndex + 1;

    // 加载原创艺术列表
    activity.loadArtworks(false);
  }
}
