/*
 * Moves a tapped selected tag back to the end of a TopicTagPicker's all-tags list. The
 * selected-tag row is hidden when no tags remain selected.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.common.FlowTagLayout;
import com.ixlelor.artgoer.common.OnTagClickListener;

class SelectedTagClickListener implements OnTagClickListener {
    final TopicTagPicker tagPicker;

    SelectedTagClickListener(TopicTagPicker instance) {
        tagPicker = instance;
    }

    @Override
    public void onTagClick(FlowTagLayout parent, View view, int position) {
        // selectedTags is read twice at this position before its element is removed, so the
        // removal must stay last.
        tagPicker.allTagAdapter.addTag(tagPicker.selectedTags.get(position));
        tagPicker.clickTagAdapter.removeTag(position);
        tagPicker.allTags.add(tagPicker.selectedTags.get(position));
        tagPicker.selectedTags.remove(position);
        if (tagPicker.selectedTags.size() == 0) {
            tagPicker.showTagLine.setVisibility(View.GONE);
        }
    }
}
