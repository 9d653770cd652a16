/*
 * Image-loader callback for one rich-text comment holder: it shows a placeholder drawable when
 * loading starts, and sets the finished bitmap on the holder's background image.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.R;

class CommentImageLoadingListener extends SimpleImageLoadingListener {
    final RichTextCommentHolder owner;

    CommentImageLoadingListener(RichTextCommentHolder owner) {
        this.owner = owner;
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // The tag holds the most recently requested URL, so a slow load for an earlier URL is
        // dropped once the holder has been rebound to another picture.
        if (imageUri.equals(owner.bgImage.getTag())) {
            owner.bgImage.setImageBitmap(loadedImage);
        }
    }

    public void onLoadingStarted(String imageUri, View view) {
        owner.bgImage.setImageResource(R.drawable.imageback);
    }
}
