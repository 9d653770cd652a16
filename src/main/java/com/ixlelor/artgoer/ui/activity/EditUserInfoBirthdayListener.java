/*
 * On click, opens the EditText screen through ActivityNavigator.openEditText, seeded with the
 * activity's personalProfile, and passes 10010, a number distinct from those of the sibling
 * listeners.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class EditUserInfoBirthdayListener implements View.OnClickListener {
    final EditUserInfoActivity activity;

    EditUserInfoBirthdayListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openEditText(activity, "", activity.personalProfile,
                10010);
    }
}
