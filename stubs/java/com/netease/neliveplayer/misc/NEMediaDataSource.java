/*
 * Stand-in for the NetEase live player SDK's custom data source (com.netease.neliveplayer.misc.NEMediaDataSource),
 * which can't be had here. The app only passes it on (NEMediaPlayerProxy.setDataSource), so it is the
 * type alone; the stand-in player treats such a source as a stream of unknown length.
 */
package com.netease.neliveplayer.misc;

public interface NEMediaDataSource {
}
