package com.ixlelor.artgoer.business.exhibition;

/**
 * 艺播间:电播和视频
 */
public enum PlayType {
	// 电播
	play_live,
	// 视频
	play_video;
}
