/*
 * Moves the community fragment's pager to index 1, where initPager places the new_community tab,
 * when clicked.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class NewCommunityTabClickListener implements View.OnClickListener {
    final FoundCommunityFragment fragment;

    NewCommunityTabClickListener(FoundCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(1);
    }
}
