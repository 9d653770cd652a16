/*
 * Confirm handler for ArtgoerInfoActivity's cache dialog. It clears the memory and disk caches
 * through CacheUtil, then shows a zero size, a success toast, and closes the dialog.
 */
package com.ixlelor.artgoer.business.me;

import android.content.DialogInterface;

import com.ixlelor.artgoer.core.util.CacheUtil;
import com.ixlelor.frame.util.ToastUtil;

class InfoCacheClearListener implements DialogInterface.OnClickListener {
    final ArtgoerInfoActivity artgoerInfoActivity;

    InfoCacheClearListener(ArtgoerInfoActivity artgoerInfoActivity){
        this.artgoerInfoActivity = artgoerInfoActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CacheUtil.clearMemory(artgoerInfoActivity);
        CacheUtil.clearDiskCache(artgoerInfoActivity);
        artgoerInfoActivity.cacheView.setText("0.0Byte");
        ToastUtil.showToast(artgoerInfoActivity,"缓存数据清理成功");
        // Dismisses the activity's stored cacheDialog rather than the dialog argument, so that
        // field must be assigned before the button fires.
        artgoerInfoActivity.cacheDialog.dismiss();
    }
}
