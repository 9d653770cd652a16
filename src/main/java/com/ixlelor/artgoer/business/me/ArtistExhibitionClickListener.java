/*
 * A new instance is made for each row bind in ArtistExhibitionFragment.getItemView, so a recycled
 * row opens the exhibition bound to it now, not an earlier one.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the exhibition detail for one row of the artist's exhibitions.
 */
class ArtistExhibitionClickListener implements View.OnClickListener {
	final ArtistExhibitionFragment owner;
	final DisplayModel display;

	ArtistExhibitionClickListener(ArtistExhibitionFragment owner, DisplayModel display) {
		this.owner = owner;
		this.display = display;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openExhibitionDetail(owner.context, display.getId(), "" + display.getExhibitNum());
	}
}
