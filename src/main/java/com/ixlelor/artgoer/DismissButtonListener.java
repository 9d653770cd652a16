/*
 * Closes the popup window held by the given PopImage whenever the listened view is clicked.
 */
package com.ixlelor.artgoer;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {
    final PopImage popImage;

    DismissButtonListener(PopImage popImage) {

        this.popImage = popImage;
    }

    public void onClick(View view) {

        popImage.popupWindow.dismiss();
    }
}
