/*
 * Like the header listener, but attached to the title's parent view; it forwards the gallery id
 * stored as position to openItem.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class GalleryTitleClickListener implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    final int position;

    GalleryTitleClickListener(OwnerInfoViewHelper holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        holder.openItem(position);
    }
}
