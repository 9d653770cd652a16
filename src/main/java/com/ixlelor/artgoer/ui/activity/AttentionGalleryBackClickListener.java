/*
 * Holds the gallery activity so a click can call finish() on it; no other state is changed first.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * 返回按钮监听器，退出页面
 */
class AttentionGalleryBackClickListener implements View.OnClickListener {
    final AttentionGalleryActivity activity;

    AttentionGalleryBackClickListener(AttentionGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
