/*
 * Moves the community fragment's pager to index 0, where initPager places the tuijian_community
 * tab.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class TuijianTabClickListener implements View.OnClickListener {
    final FoundCommunityFragment fragment;

    TuijianTabClickListener(FoundCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(0);
    }
}
