/*
 * Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption), which
 * can't be had here: the settings the app makes. LocationClient leaves out the address and the
 * points of interest unless they were asked for.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /**
         * Only Hight_Accuracy exists here, while the SDK's LocationMode also has Battery_Saving
         * and Device_Sensors.
         */
        Hight_Accuracy
    }

    /**
     * LocationClient never reads openGps or mode, so they change no fix here, while the SDK uses
     * them to choose how it positions.
     */
    boolean openGps;
    boolean needAddress;
    boolean needPoiList;
    LocationMode mode;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }
}
