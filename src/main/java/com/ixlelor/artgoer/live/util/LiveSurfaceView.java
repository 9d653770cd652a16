/*
 * Sizes a camera preview surface to the preview's aspect ratio. setPreviewSize records the camera
 * size turned to the screen's orientation and asks for a new layout, and onMeasure then shrinks
 * one side of the space offered so the view keeps that ratio. Until a non-zero size is set,
 * measuring falls back to SurfaceView's default.
 */
package com.ixlelor.artgoer.live.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;

/**
 * Camera preview surface of the anchor's screen when it streams without the OpenGL filters. It keeps
 * the shape of the camera's preview size, turned to the screen's orientation, inside the space its
 * parent gives it.
 */
public class LiveSurfaceView extends SurfaceView {
	private int previewWidth;
	private int previewHeight;

	public LiveSurfaceView(Context context) {
		super(context);
	}

	public LiveSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPreviewSize(int width, int height) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int longSide = Math.max(width, height);
		int shortSide = Math.min(width, height);
		// a portrait screen shows the camera's long side upright
		if (metrics.widthPixels < metrics.heightPixels) {
			previewWidth = shortSide;
			previewHeight = longSide;
		} else {
			previewWidth = longSide;
			previewHeight = shortSide;
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A zero side means no usable size was set; this check also keeps the divisions below from
		// dividing by zero.
		if (previewWidth == 0 || previewHeight == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = getDefaultSize(previewWidth, widthMeasureSpec);
		int height = getDefaultSize(previewHeight, heightMeasureSpec);
		// Cross-multiplying compares the offered ratio with the preview's ratio without floats,
		// and the side that is too long is cut. Example: preview 720x1280 offered 1080x1600 gives
		// 1080*1280 = 1382400 > 1600*720 = 1152000, so width becomes 1600*720/1280 = 900 and the
		// view is 900x1600.
		if (width * previewHeight > height * previewWidth) {
			width = height * previewWidth / previewHeight;
		} else {
			height = width * previewHeight / previewWidth;
		}
		setMeasuredDimension(width, height);
	}
}
