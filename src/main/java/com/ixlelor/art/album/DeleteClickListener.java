/*
 * Removes the shown picture from the confirmed selection and from the pager. PageChangeListener
 * keeps currentPosition up to date, and PhotoPagerAdapter redraws the pages afterwards.
 */
package com.ixlelor.art.album;

import android.view.View;

import com.ixlelor.art.album.utils.ImageSelection;

/**
 * Takes the shown picture out of the selection and its page out of the pager; the last one
 * closes the pager.
 */
class DeleteClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    DeleteClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no pages there is nothing to delete, so the screen just closes.
        if (activity.pageViews == null || activity.pageViews.size() == 0) {
            activity.finish();
            return;
        }
        // Both lists are cut at the same index, which keeps page i matched with selected picture
        // i.
        ImageSelection.selectedImages.remove(activity.currentPosition);
        activity.pageViews.remove(activity.currentPosition);
        if (activity.pageViews.size() == 0) {
            activity.finish();
            return;
        }
        // Clamps the index after the last page is removed: with 3 pages at index 2, 2 pages remain
        // and currentPosition becomes min(2, 1) = 1.
        activity.currentPosition = Math.min(activity.currentPosition, activity.pageViews.size() - 1);
        activity.pagerAdapter.notifyDataSetChanged();
    }
}
