/*
 * Tracks the list's scroll position on the topic group home screen to drive the title bar. Each
 * scroll event measures two rows, the one at adapter position 1 and the one at
 * scrollTargetPosition, and stores their tops in dp on the activity. It then shows or hides
 * tabGroup by comparing against titleBarHeight and asks the activity to update the title alpha.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;
import android.widget.AbsListView;

import com.ixlelor.artgoer.common.DisplayUtil;

class TopicGroupHomeScrollListener implements AbsListView.OnScrollListener {

    final TopicGroupHomeActivity activity;

    TopicGroupHomeScrollListener(TopicGroupHomeActivity topicGroupHomeActivity) {
        this.activity = topicGroupHomeActivity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisiableItem, int visiableItemCount, int totalItemCount) {

        // Updates are skipped while the list is idle and the header row has moved above the top.
        if (activity.autoRefresh && activity.scrollY < 0)
            return;

        if (activity.headerView == null) {
            // The child index is the position minus firstVisiableItem, here for position 1.
            // getChildAt returns null when that row is off screen; firstVisiableItem 3 gives index
            // -2, for example. The lookup is then retried on later events, and the view is cached
            // once found.
            activity.headerView = activity.contentListView.getChildAt(0 - firstVisiableItem + 1);
        }
        if (activity.headerView != null) {
            activity.scrollY = DisplayUtil.px2dp(activity, activity.headerView.getTop());
            activity.maxScrollY = DisplayUtil.px2dp(activity, activity.headerView.getHeight());
        }

        if (activity.footerView == null) {
            activity.footerView = activity.contentListView.getChildAt(activity.scrollTargetPosition - firstVisiableItem);
        }

        if (activity.footerView != null) {
            activity.lastScrollY = DisplayUtil.px2dp(activity, activity.footerView.getTop());
        }

        // Once the target row's top in dp is at or above titleBarHeight, the title becomes opaque
        // and tabGroup shows.
        if (activity.lastScrollY > activity.titleBarHeight) {
            activity.titleOpaque = false;
            activity.tabGroup.setVisibility(View.INVISIBLE);
        } else {
            activity.titleOpaque = true;
            activity.tabGroup.setVisibility(View.VISIBLE);
        }

        activity.updateTitleAlpha();

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        // State 0 is SCROLL_STATE_IDLE, so autoRefresh is true only while the list is at rest.
        activity.autoRefresh = scrollState == 0 ? true : false;
    }
}
