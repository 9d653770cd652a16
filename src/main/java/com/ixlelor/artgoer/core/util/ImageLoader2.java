/*
 * Loads an image URL into an ImageView with Picasso, showing the default_bg drawable while
 * loading, or alone when the URL is null or empty; any exception is swallowed.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixlelor.artgoer.R;

public class ImageLoader2 {

	/**
	 * 图片加载。
	 * 
	 * @param imageUrl
	 *            图片地址
	 * @param imageView
	 *            图片视图
	 */
	public static void loadImage(Context context, String imageUrl, ImageView imageView) {
		try {
			if (imageUrl != null && !imageUrl.equals("")) {
				Picasso.with(context).load(imageUrl).placeholder(R.drawable.default_bg).into(imageView);
			}else{
				Picasso.with(context).load(R.drawable.default_bg).into(imageView);
			}
		} catch (Exception e) {
		}

	}

}
