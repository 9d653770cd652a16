/*
 * Stand-in for the NetEase live player SDK's media description (com.netease.neliveplayer.NEMediaInfo),
 * which can't be had here. The app only passes it on (NEMediaPlayerProxy.getMediaInfo), so it is the
 * type alone.
 */
package com.netease.neliveplayer;

public class NEMediaInfo {
}
