/*
 * Image callbacks for WorkCardHolder.loadImage2: a placeholder is shown when loading starts, and
 * the bitmap is applied on completion only if the image view's tag still equals the loaded URI.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.R;

class WorkImageLoadingListener2 extends SimpleImageLoadingListener {
    final WorkCardHolder holder;

    WorkImageLoadingListener2(WorkCardHolder workCardHolder) {
        holder = workCardHolder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        //保证图片加载顺序
        Object url = holder.workImage.getTag();
        // A recycled card bound to another work carries a new tag, so a late bitmap for the old
        // URL is dropped instead of overwriting the current image.
        if(imageUri.equals(url)){
            holder.workImage.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The placeholder is set without checking the tag.
        holder.workImage.setImageResource(R.drawable.imageback);
    }
}
