/*
 * Moves the community fragment's pager to index 2, where initPager places the atten_community tab,
 * when clicked.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class AttentCommunityTabClickListener implements View.OnClickListener {
    final FoundCommunityFragment fragment;

    AttentCommunityTabClickListener(FoundCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(2);
    }
}
