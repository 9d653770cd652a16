/*
 * Holds a device model name and SDK level, which CameraSurfaceView.isDeviceSupported compares with
 * the running device, plus the view that created it.
 */
package com.netease.livestreamingFilter.view;

/**
 * Device model and SDK version pair.
 */
public class DeviceProfile {
    final CameraSurfaceView view;
    private String model;
    private int sdkVersion;

    public DeviceProfile(CameraSurfaceView view, String model, int sdkVersion) {
        this.view = view;
        this.model = model;
        this.sdkVersion = sdkVersion;
    }

    public String getModel() {
        return model;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }
}
