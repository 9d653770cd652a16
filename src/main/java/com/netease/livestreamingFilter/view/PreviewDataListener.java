/*
 * Callback contract for receiving one raw camera preview frame together with its width and height.
 */
package com.netease.livestreamingFilter.view;

import android.hardware.Camera;

public interface PreviewDataListener {

    public void onRawFrame(byte [] frame, Camera camera, int frameWidth, int frameHeight);

}
