/*
 * Stand-in for the NetEase live player SDK's track description (com.netease.neliveplayer.misc.ITrackInfo),
 * which can't be had here. The app only passes it on (NEMediaPlayerProxy.getTrackInfo), so it is the
 * type alone.
 */
package com.netease.neliveplayer.misc;

public interface ITrackInfo {
}
