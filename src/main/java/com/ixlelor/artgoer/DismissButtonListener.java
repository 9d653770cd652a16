package com.ixlelor.artgoer;

import android.view.View;

/**
 * Closes the shared popup window of the given PopImage when the bound view is clicked.
 */
class DismissButtonListener implements View.OnClickListener {
    final PopImage popImage;

    DismissButtonListener(PopImage paramPopImage) {

        this.popImage = paramPopImage;
    }

    public void onClick(View paramView) {

        popImage.popupWindow.dismiss();
    }
}
