/*
 * Toggles one work in the activity's shared selectedIds map and swaps the clicked ImageView's icon
 * to match the new state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

class ArtistWorkItemSelectClickListener implements View.OnClickListener {

    final ExhibitWorkVoModel model;
    final ArtistWorkListActivity activity;

    ArtistWorkItemSelectClickListener(ArtistWorkListActivity activity, ExhibitWorkVoModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // A non-null entry means the work is already selected, so this click deselects it;
        // otherwise the id is stored, with its string form as the value.
        if (activity.selectedIds.get(model.id) != null) {
            ((ImageView) view).setImageResource(R.drawable.nor_btn);
            activity.selectedIds.remove(model.id);
        } else {
            ((ImageView) view).setImageResource(R.drawable.choose_btn);
            activity.selectedIds.put(model.id, model.id + "");
        }
    }
}
