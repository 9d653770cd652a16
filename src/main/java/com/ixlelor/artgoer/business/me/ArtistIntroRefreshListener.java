/*
 * Connects the intro fragment's pull-to-refresh to a new artist request. Pulling down reloads
 * through ArtistIntroFragment.requestArtist. Pulling up does nothing, which matches the fragment
 * disabling scroll loading.
 */
package com.ixlelor.artgoer.business.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyScrollView;

class ArtistIntroRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyScrollView> {

    final ArtistIntroFragment owner;    
    
    ArtistIntroRefreshListener(ArtistIntroFragment owner){
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<StickyScrollView> refreshView) {
        ArtistIntroFragment.requestArtist(owner, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<StickyScrollView> refreshView) {

    }
}
