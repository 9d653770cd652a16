/*
 * Opens the home page of the shown user by id when the user info row is tapped.
 * WorksViewHelper.bindUser attaches it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UserClickListener4 implements View.OnClickListener {
    final WorksViewHelper owner;
    final UserModel user;

    UserClickListener4(WorksViewHelper worksViewHelper, UserModel user) {
        this.owner = worksViewHelper;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openArtsHomeById(owner.context, user.getId());
    }
}
