/*
 * Shows a work's picture in an item view. URLs ending in .gif get an image-processing suffix so
 * they load as JPEG; other URLs load as a 300x300 thumbnail. The thumbnail load is skipped when
 * the view's tag already equals that thumbnail URL. Either constructor sets the context and finds
 * the picture and layout views before any show call.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;

/**
 * 图片类型
 * 
 */
public class PictureWorkHelper extends BaseViewHelper {

	public LinearLayout itemLayout;

	ImageView pictureView;

	/**
	 * Null when the Context constructor is used.
	 */
	public Fragment fragment;

	public PictureWorkHelper(Context context, View mView) {
		this.context = context;
		findViews(mView);
	}

	public PictureWorkHelper(Fragment fragment, View mView) {
		this.fragment = fragment;
		this.context = fragment.getActivity();
		findViews(mView);

	}

	/**
	 * 加载作品图片
	 * 
	 * @param thumbUrl
	 *            图片地址
	 */
	private void loadPicture(String thumbUrl) {
		// 避免重复加载同一张图片
		if (pictureView.getTag() == null
				|| !pictureView.getTag().equals(
						ArtGoerApplication.buildThumbnailUrl(thumbUrl, 300,
								300))) {
			// This class never sets the tag itself; the load is skipped only when something has
			// stored the same thumbnail URL there.
			ImageLoader.getInstance().displayImage(
					ArtGoerApplication.buildThumbnailUrl(thumbUrl, 300, 300),
					pictureView,
					ArtGoerApplication.getRgbDisplayOptions(),
					new PictureLoadListener(this));
		}
	}

	public void findViews(View mRoot) {
		pictureView = (ImageView) mRoot.findViewById(R.id.image_pic_work);
		itemLayout = (LinearLayout) mRoot.findViewById(R.id.item_picture);
	}

	/**
	 * 展示图片，gif图片按jpg格式加载
	 * 
	 * @param url
	 */
	public void showPicture(String url) {
		if (url != null) {
			// Only ".gif" and ".GIF" endings take this path, and it bypasses both the thumbnail
			// size and the tag check.
			if (url.endsWith(".gif") || url.endsWith(".GIF")) {
				String gifUrl = url + "?imageView2/2/w/640/format/jpg";//处理图片
				ImageLoader.getInstance().displayImage(gifUrl, pictureView,
						ArtGoerApplication.getRgbDisplayOptions(), null);
			} else {
				loadPicture(url);
			}
		}
	}

}
