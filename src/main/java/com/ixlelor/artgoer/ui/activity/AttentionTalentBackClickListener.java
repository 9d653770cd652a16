/*
 * Keeps the talent activity so its back click can call finish(); nothing else happens on click.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * 返回按钮监听器，退出页面
 */
class AttentionTalentBackClickListener implements View.OnClickListener {
    final AttentionTalentActivity activity;

    AttentionTalentBackClickListener(AttentionTalentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
