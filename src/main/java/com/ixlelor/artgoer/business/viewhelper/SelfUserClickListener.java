/*
 * Attention button handler for the signed-in user's own card: instead of following, it opens that
 * user's page through toggleFollow with the user id.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;

class SelfUserClickListener implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    final UserModel model;

    SelfUserClickListener(OwnerInfoViewHelper holder, UserModel model) {
        this.holder = holder;
        this.model = model;
    }

    public void onClick(View view) {
        holder.toggleFollow(model.getId());
    }
}
