/*
 * Static helper that asks a Camera for its parameters and returns their supported preview sizes.
 */
package com.ixlelor.artgoer.core.util;

import android.hardware.Camera;

import java.util.List;

public class CameraUtil {
	// 获取相机支持的预览尺寸
	public static List<Camera.Size> getPreviewSizes(Camera camera) {
		return camera.getParameters().getSupportedPreviewSizes();
	}

}
