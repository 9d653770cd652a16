/*
 * Grid item listener for the publish screen. It checks the type of the clicked entry in the
 * activity's items list, where a String entry is the add placeholder.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The "添加" cell of the picture grid opens the camera/album chooser; picture cells do nothing.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {

	GridItemClickListener(PublishWorksActivity activity) {
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Picture entries are other objects, so a click on them falls through with no action.
		if (activity.items.get(position) instanceof String) {
			activity.showChooseImgDialog();
		}
	}
}
