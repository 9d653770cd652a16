/*
 * Makes a tap on the header image's parent open the gallery home; position holds the gallery id
 * passed in by bindGallery.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class GalleryHeaderClickListener implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    final int position;

    GalleryHeaderClickListener(OwnerInfoViewHelper holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        holder.openItem(position);
    }
}
