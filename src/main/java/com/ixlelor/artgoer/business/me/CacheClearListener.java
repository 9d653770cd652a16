/*
 * Confirm handler for SettingActivity's clear-cache dialog. It empties the memory and disk caches
 * through CacheUtil, shows a zero size and a success toast, and then closes the dialog.
 */
package com.ixlelor.artgoer.business.me;

import android.content.DialogInterface;

import com.ixlelor.artgoer.core.util.CacheUtil;
import com.ixlelor.frame.util.ToastUtil;

class CacheClearListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    CacheClearListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CacheUtil.clearMemory(settingActivity);
        CacheUtil.clearDiskCache(settingActivity);
        settingActivity.cacheSizeView.setText("0.0Byte");
        ToastUtil.showToast(settingActivity,"缓存数据清理成功");
        // Closes the activity's stored clearCacheDialog rather than the dialog argument, so that
        // field must be set before this button can fire.
        settingActivity.clearCacheDialog.dismiss();
    }
}
