/*
 * Dialog button handler that only dismisses SettingActivity.clearCacheDialog, leaving the caches
 * and the shown cache size untouched; the activity must have assigned that dialog first.
 */
package com.ixlelor.artgoer.business.me;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    DismissDialogListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingActivity.clearCacheDialog.dismiss();
    }
}
