/*
 * Click handler that builds and shows a confirm/cancel dialog asking whether to delete the video;
 * both button listeners reach back through this object's activity field.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

import com.ixlelor.artgoer.common.ArtCustomDialog;

class DeleteVideoClickListener implements View.OnClickListener {

    final LivePlayActivity activity;

    DeleteVideoClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArtCustomDialog.Builder builder = new ArtCustomDialog.Builder(activity);
        builder.setMessage("删除视频？");
        builder.setPositiveButton("确定", new DeleteConfirmListener(this));
        builder.setNegativeButton("取消", new DeleteCancelListener(this));
        // Kept on the activity so that DeleteCancelListener can dismiss this same dialog instance.
        activity.deleteDialog = builder.create();
        activity.deleteDialog.show();
    }
}
