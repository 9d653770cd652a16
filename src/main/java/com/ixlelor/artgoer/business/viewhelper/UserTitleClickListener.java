/*
 * Like the user header listener, but attached to the title's parent view; it forwards the user id
 * stored as position to toggleFollow.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class UserTitleClickListener implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    final int position;

    UserTitleClickListener(OwnerInfoViewHelper holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        holder.toggleFollow(position);
    }
}
