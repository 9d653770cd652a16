package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.R;

class CommentImageLoadingListener extends SimpleImageLoadingListener {
    final RichTextCommentHolder owner;

    CommentImageLoadingListener(RichTextCommentHolder p1) {
        owner = p1;
    }

    public void onLoadingComplete(String p1, View p2, Bitmap p3) {
        super.onLoadingComplete(p1, p2, p3);

        // Only sets the bitmap if the tag still matches, so a recycled view does not show a stale
        // image.
        if (p1.equals(owner.bgImage.getTag())) {
            owner.bgImage.setImageBitmap(p3);
        }
    }

    public void onLoadingStarted(String p1, View p2) {
        owner.bgImage.setImageResource(R.drawable.imageback);
    }
}
