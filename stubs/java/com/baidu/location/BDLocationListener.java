/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener), which
 * can't be had here. The app's LocationActivity implements it.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
