package com.ixlelor.artgoer;

import com.ixlelor.artgoer.data.UserInfoModel;

import java.io.IOException;

import stubserver.ApiServer;

/**
 * The app as each test starts it (robolectric.properties names it): the tests share one stand-in
 * server, so each begins on its seed data and signed out, whatever ran before it.
 */
public class SeededArtGoerApplication extends ArtGoerApplication {

    @Override
    public void onCreate() {
        try {
            ApiServer.shared().store().reseed();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        UserInfoModel.setInstance(null);
        super.onCreate();
    }
}
