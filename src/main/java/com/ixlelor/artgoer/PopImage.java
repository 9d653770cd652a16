/*
 * Shows one image, loaded by Universal Image Loader into the pop_image layout, in a focusable
 * full-width PopupWindow centred over a parent view, and dims the activity behind it while it
 * shows. show() sets the dim before showing; the close button's listener and the dismiss listener
 * both receive this object.
 */
package com.ixlelor.artgoer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 弹出显示一张大图，背后的页面变暗；点关闭按钮或外面关闭
 */
public class PopImage {

	private Activity activity;
	PopupWindow popupWindow;

	public PopImage(Activity activity, String imageUrl) {
		this.activity = activity;
		View view = LayoutInflater.from(activity).inflate(R.layout.pop_image, null);
		ImageLoader.getInstance().displayImage(imageUrl, (ImageView) view.findViewById(R.id.pop_image),
				ArtGoerApplication.getArgbDisplayOptions());
		view.findViewById(R.id.pop_image_close).setOnClickListener(new DismissButtonListener(this));
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background, even a fully transparent one, lets the popup be closed by touches outside
		// it and by the back key.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopImageDismissListener(this));
	}

	public void show(View parent) {
		setWindowAlpha(0.5F);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	void setWindowAlpha(float alpha) {
		// Changes the alpha of the whole activity window, not of the popup: 0.5 draws it at half
		// opacity, 1 fully opaque.
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}
}
