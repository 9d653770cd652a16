/*
 * Drives ArtistWorksFragment's paging: both directions first change page and then call loadWorks,
 * whose flag makes the reply replace the rows (true) or be appended to them (false).
 */
package com.ixlelor.artgoer.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the artist's works from page 1; scrolling to the end loads the next page.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final ArtistWorksFragment fragment;

    RefreshListener(ArtistWorksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // A pull-down re-enables paging that an empty page may have switched off.
        fragment.worksListView.setHasMoreData(true);
        // Reset before the request so loadWorks asks for page 1.
        fragment.page = 1;
        fragment.loadWorks(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // The page is advanced before the request; WorkListResponseHandler steps it back when the
        // page comes back empty.
        fragment.page++;
        // Example: page 3 becomes 4 and page 4 is requested; an empty reply leaves page at 3
        // again.
        fragment.loadWorks(false);
    }
}
