/*
 * On click, opens the create-type list through ActivityNavigator.openCreateTypeList with the
 * activity's current labelIds and the number 10013, which differs from the number each sibling
 * listener passes.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class EditUserInfoAvatarListener implements View.OnClickListener {
    final EditUserInfoActivity activity;

    EditUserInfoAvatarListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openCreateTypeList(activity,
                activity.labelIds,
                10013);
    }
}
