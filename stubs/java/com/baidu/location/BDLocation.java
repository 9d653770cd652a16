/*
 * Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation), which can't be had
 * here: the city, its code and the points of interest nearby. With no fix all three are null, as
 * are the parts the client's options did not ask for.
 */
package com.baidu.location;

import java.util.List;

public class BDLocation {

    private final String city;
    private final String cityCode;
    private final List<Poi> poiList;

    BDLocation(String city, String cityCode, List<Poi> poiList) {
        this.city = city;
        this.cityCode = cityCode;
        this.poiList = poiList;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
