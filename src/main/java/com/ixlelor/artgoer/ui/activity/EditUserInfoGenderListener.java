/*
 * On click, opens the EditText screen through ActivityNavigator.openEditText, seeded with the
 * activity's joinExhibition, and passes 10011, unlike the number each sibling listener uses.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class EditUserInfoGenderListener implements View.OnClickListener {
    final EditUserInfoActivity activity;

    EditUserInfoGenderListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openEditText(activity, "", activity.joinExhibition,
                10011);
    }
}
