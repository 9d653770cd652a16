/*
 * Adds no behaviour of its own: both constructors pass straight to CameraSurfaceView, so inflation
 * from XML and creation in code give the filter library's view unchanged.
 */
package com.ixlelor.artgoer.live.util;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.livestreamingFilter.view.CameraSurfaceView;

/**
 * Camera preview surface of the anchor's screen with the OpenGL filters: the filter library's
 * CameraSurfaceView under the name the screen's layout uses.
 */
public class OpenGLSurfaceView extends CameraSurfaceView {

	public OpenGLSurfaceView(Context context) {
		super(context);
	}

	public OpenGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
