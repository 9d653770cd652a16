/*
 * Opens the talent list when a user header's more link is tapped and the header model supplied no
 * listener of its own.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class UserMoreClickListener implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    UserMoreClickListener(OwnerInfoViewHelper holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        holder.openGalleryInfo();
    }
}
