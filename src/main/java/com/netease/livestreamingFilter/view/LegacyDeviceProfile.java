/*
 * Holds the same model and SDK level pair as DeviceProfile in a separate type; CameraSurfaceView
 * fills its legacyProfiles array with these, each also keeping the view that created it.
 */
package com.netease.livestreamingFilter.view;

/**
 * Device model and SDK version pair.
 */
public class LegacyDeviceProfile {
    final CameraSurfaceView view;
    private String model;
    private int sdkVersion;

    public LegacyDeviceProfile(CameraSurfaceView view, String model, int sdkVersion) {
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
