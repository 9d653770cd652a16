/*
 * Returns the tapped work to the calling activity as result code 10016 with its 1024 thumbnail
 * url, id and original picUrl, then closes the activity with the anim_stay and anim_bottom_out
 * transition.
 */
package com.ixlelor.artgoer.business.design;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;

class WorkSelectItemClickListener implements AdapterView.OnItemClickListener {
	WorkSelectItemClickListener(ArtWorkListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent photoEdit = new Intent();
		photoEdit.putExtra("workUrl",
				ArtGoerApplication.buildThumbnailUrl(fragment.works.get(position).picUrl, 1024, 1024));
		photoEdit.putExtra("workId", fragment.works.get(position).id);
		photoEdit.putExtra("workOrganUrl", fragment.works.get(position).picUrl);

		fragment.activity.setResult(10016, photoEdit);
		// Calling overridePendingTransition right after finish replaces the default exit
		// animation.
		fragment.activity.finish();
		fragment.activity.overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
	}

	final ArtWorkListFragment	fragment;
}
