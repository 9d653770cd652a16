/*
 * Opens the organisation list when a gallery header's more link is tapped and the header model
 * supplied no listener of its own.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class GalleryMoreClickListener implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    GalleryMoreClickListener(OwnerInfoViewHelper holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        holder.openMoreInfo();
    }
}
