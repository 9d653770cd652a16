/*
 * Toggles one label in CreateTypeListActivity.selectedLabelIds and swaps the tapped view's
 * background to show the new state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

class LabelToggleListener implements View.OnClickListener {

    final CreateTypeListActivity activity;
    final WorksLabelDatabaseVoModel model;
    final TextView view;

    LabelToggleListener(CreateTypeListActivity activity, WorksLabelDatabaseVoModel model, TextView view) {
        this.activity = activity;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Ids are stored as strings, which also makes remove call List.remove(Object) rather than
        // remove(int). For example, id 7 adds "7" on the first tap and removes it on the second,
        // so this listener never adds a duplicate.
        if (activity.selectedLabelIds.indexOf(model.id + "") == -1) {
            activity.selectedLabelIds.add(model.id + "");
            view.setBackgroundResource(R.drawable.background_f6f6f6_border_all_ececec);
        } else {
            activity.selectedLabelIds.remove(model.id + "");
            view.setBackgroundResource(R.drawable.background_border_all);
        }
    }
}
