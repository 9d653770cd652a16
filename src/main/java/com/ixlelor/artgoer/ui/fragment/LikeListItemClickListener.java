/*
 * Opens the full works list at the tapped liked work, passing the whole likedWorks list and the
 * fragment's shared params.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LikeListItemClickListener implements com.huewu.pla.lib.internal.p {
	final LikeListFragment fragment;

	LikeListItemClickListener(LikeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PLA_AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is skipped and the rest shift down by one, so position 3 opens likedWorks
		// index 2.
		if (position >= 1) {

			fragment.params.position = position - 1;
			fragment.params.workCount = fragment.likedWorks.size();
			fragment.params.userId = fragment.getOtherUserId();

			ActivityNavigator.openWorksList(fragment.activity, fragment.likedWorks,
					fragment.params);
		}
	}
}
