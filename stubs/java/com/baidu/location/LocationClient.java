/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which can't be
 * had here: there is no positioning service. The device's place is taken from the Java system
 * property "baidu.location" as "city;cityCode;poi name,poi name,..." (e.g. "北京市;131;故宫,景山公园");
 * with the property unset there is no fix and the listeners get a location whose city, code and
 * points of interest are null. start() reports once, on the main thread, as the SDK does when no
 * scan interval is set.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String PROPERTY = "baidu.location";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
        // The context would reach the positioning service; there is none here.
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate(System.getProperty(PROPERTY), option);
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    static BDLocation locate(String setting, LocationClientOption option) {
        if (setting == null || setting.trim().isEmpty()) {
            return new BDLocation(null, null, null);
        }
        String[] parts = setting.split(";", -1);
        String city = parts[0].trim();
        String cityCode = parts.length > 1 ? parts[1].trim() : "";
        List<Poi> pois = null;
        if (option.needPoiList) {
            pois = new ArrayList<Poi>();
            if (parts.length > 2) {
                String[] names = parts[2].split(",");
                for (int i = 0; i < names.length; i++) {
                    String name = names[i].trim();
                    if (!name.isEmpty()) {
                        // Listed nearest first: the rank falls with the place in the list.
                        pois.add(new Poi(cityCode + "-" + i, name, 1.0 / (i + 1)));
                    }
                }
            }
        }
        if (!option.needAddress) {
            return new BDLocation(null, null, pois);
        }
        return new BDLocation(city, cityCode, pois);
    }
}
