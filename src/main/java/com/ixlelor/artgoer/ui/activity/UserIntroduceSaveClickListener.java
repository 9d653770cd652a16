/*
 * On click, hides the keyboard and shows a progress dialog. It then copies the edited text into
 * the activity's introduction field and submits that same value through saveProfile.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class UserIntroduceSaveClickListener implements OnClickListener {
    final UserIntroduceActivity activity;

    UserIntroduceSaveClickListener(UserIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftKeyboard();
        activity.showProgressDialog("正在提交，请稍等……");
        activity.introduction = activity.introEdit.getText().toString();
        activity.saveProfile(activity.introduction);
    }
}
