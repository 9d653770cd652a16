/*
 * When the PopImage popup closes, resets the window alpha to 1.0, fully opaque again.
 */
package com.ixlelor.artgoer;

import android.widget.PopupWindow;

class PopImageDismissListener implements PopupWindow.OnDismissListener {
    final PopImage popImage;

    PopImageDismissListener(PopImage popImage) {

        this.popImage = popImage;
    }

    public void onDismiss() {

        this.popImage.setWindowAlpha(1.0F);
    }
}
