/*
 * Clears any images chosen in the ChatActivity and then switches its input area to mode 4.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

class ClearAndResetClickListener implements View.OnClickListener {

    ClearAndResetClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void onClick(View v) {
        // selectedImages may be null, so it is only cleared when set.
        if (activity.selectedImages != null) {
            activity.selectedImages.clear();
        }
        activity.setInputMode(4);
    }

}
