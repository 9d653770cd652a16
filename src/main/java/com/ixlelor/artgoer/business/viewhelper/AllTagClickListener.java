/*
 * Moves a tapped tag from the all-tags list into the selected list of a TopicTagPicker, with at
 * most ten selected tags.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.common.FlowTagLayout;
import com.ixlelor.artgoer.common.OnTagClickListener;
import com.ixlelor.frame.util.ToastUtil;

class AllTagClickListener implements OnTagClickListener {

    final TopicTagPicker tagPicker;

    AllTagClickListener(TopicTagPicker tagPicker) {
        this.tagPicker = tagPicker;
    }

    @Override
    public void onTagClick(FlowTagLayout parent, View view, int position) {
        tagPicker.showTagLine.setVisibility(View.VISIBLE);
        // When ten tags are already selected, the tap only shows a limit toast and the tag stays
        // where it is.
        if (tagPicker.selectedTags.size() != 10) {
            // The tag is read from allTags by position before the adapter or the list removes it.
            // Both removals then use the same index.
            tagPicker.selectedTags.add(tagPicker.allTags.get(position));
            tagPicker.clickTagAdapter.updateTags(tagPicker.selectedTags);
            tagPicker.allTagAdapter.removeTag(position);
            tagPicker.allTags.remove(position);

        } else {
            ToastUtil.showToast(tagPicker.activity, "最多只能选10个标签");
        }
    }
}
