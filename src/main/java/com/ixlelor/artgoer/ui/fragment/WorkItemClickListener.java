/*
 * Looks up the tapped work in fragment.works by adapter position, so that list and the adapter's
 * rows must stay in the same order. In edit mode a tap only changes selectedIds, the button label
 * and the drawn rows. Otherwise it leaves the fragment for the works screen.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;

/**
 * In edit mode a tap ticks or unticks the work; otherwise it opens the works screen at that work.
 */
class WorkItemClickListener implements AdapterView.OnItemClickListener
{
    final ArtistWorksFragment fragment;

    WorkItemClickListener(ArtistWorksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ExhibitWorkVoModel work = fragment.works.get(position);
        if (fragment.editMode) {
            if (fragment.isSelected(work.id)) {
                // work.id is an Integer, so remove(Object) drops the id value, not an index.
                fragment.selectedIds.remove(work.id);
            } else {
                fragment.selectedIds.add(work.id);
            }
            // 删除 (delete) while anything is ticked, and 取消 (cancel) once the selection is empty
            // again.
            fragment.editButton.setText(fragment.selectedIds.size() > 0 ? "删除" : "取消");
            // Redraws the rows so each tick matches selectedIds.
            fragment.worksAdapter.notifyDataSetChanged();
        } else {
            // The whole list and the tapped position are passed so the works screen can page
            // through every loaded work.
            WorksParams params = new WorksParams();
            // Example: tapping the third of 10 loaded works gives position 2 and workCount 10.
            params.position = position;
            params.workCount = fragment.works.size();
            ActivityNavigator.openWorksList(fragment.activity, fragment.works, params);
        }
    }
}
