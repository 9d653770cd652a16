/*
 * View click handler that closes SettingActivity by calling finish() on the activity it was built
 * with.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
    final SettingActivity settingActivity;

    FinishClickListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }
    @Override
    public void onClick(View v) {
         settingActivity.finish();
    }
}
