/*
 * Attention button handler for another user's card: a followed user's page is opened, otherwise a
 * follow request is sent through watchUser.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;

class UserWatchClickListener2 implements View.OnClickListener {
    final OwnerInfoViewHelper holder;

    final UserModel model;

    UserWatchClickListener2(OwnerInfoViewHelper holder, UserModel model) {
        this.holder = holder;
        this.model = model;
    }

    public void onClick(View view) {
        if (model.isWatch()) {
            holder.toggleFollow(model.getId());
        } else {
            holder.watchUser(model);
        }
    }
}
