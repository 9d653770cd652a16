/*
 * Holds a live channel's stream addresses, streamer profile and viewing flags as plain public
 * fields. Counts such as viewerNum and recordViewerNum are kept as strings, so any arithmetic on
 * them needs parsing first.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;

/**
 * 在线直播对象
 */
public class LiveOnfferLine implements Serializable{

	public String channelId; /**频道id*/
	public String httpPullUrl;/**hls拉流地址*/
	public String pushurl;/**rtmp推流地址*/
	public String rtmpPullUrl; /**rtmp拉流地址*/
	public String hlsPullUrl;
	public String screenType;
	public String userId;
	public String userName;
	public String headPic;
	public String channelPic;
	public String channelDesc;
	public String channelStatus;
	public String chatRoomId;
	public String shareUrl;/**分享地址*/
	public String viewerNum;/**在线人数*/
	public String recordViewerNum;//观看人数
	public boolean watch;//是否可观看
	public int  id;
	public boolean result;//获取用户信息成功
	public String isShowGoods;//是否展示观看商品信息
}
