/*
 * Makes a tap on the avatar's parent open the user's page through toggleFollow; position holds the
 * user id from bindUser.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class UserHeaderClickListener implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    final int position;

    UserHeaderClickListener(OwnerInfoViewHelper holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        holder.toggleFollow(position);
    }
}
