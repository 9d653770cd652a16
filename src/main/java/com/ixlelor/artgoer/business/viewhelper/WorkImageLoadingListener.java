/*
 * Receives image-loader events for a work row: a placeholder is shown when loading starts. The
 * finished bitmap is applied only when its URI still equals the tag set in bindImage, so a reused
 * row keeps its newer image.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.R;

class WorkImageLoadingListener extends SimpleImageLoadingListener {

	final ExhibitWorkViewHolder owner;
	
	WorkImageLoadingListener(ExhibitWorkViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		if(imageUri.equals(owner.workImage.getTag())){//确定正在加载哪一张图片
			owner.workImage.setImageBitmap(loadedImage);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		owner.workImage.setImageResource(R.drawable.imageback);
	}
}
