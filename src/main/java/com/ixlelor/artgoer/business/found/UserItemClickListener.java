/*
 * Opens the profile of one recommended user in FoundHomeFragment's list. It holds the whole list
 * and a position, and on a tap it records an analytics event and opens the user whose id is at
 * that position.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.util.List;

class UserItemClickListener implements View.OnClickListener {
    final FoundHomeFragment fragment;
    /**
     * A raw list; the element is cast to UserModel only when tapped.
     */
    final List users;
    final int position;

    UserItemClickListener(FoundHomeFragment fragment, List users, int position) {
        this.fragment = fragment;
        this.users = users;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResIds(fragment.activity, R.string.um4_2_0_baidu_click_18, R.string.um4_2_0_baidu_click_18_str);
        // The element is read when tapped, so the list's contents at that moment decide which user
        // opens. Integer.valueOf turns getId into the Integer that openArtgoerUser receives.
        ActivityNavigator.openArtgoerUser(fragment.activity, Integer.valueOf(((UserModel) users.get(position))
                .getId()));
    }
}
