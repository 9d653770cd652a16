/*
 * Serializable artist profile: identity, bio, city, counts of views, follows, fans and works,
 * source and status codes, share link and label list.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class ArtistVoModel extends BaseModel {

	public String userName;
	public String headPic;
	public String personalProfile;
	public String createAt;
	public String cityName;
	public String joinExhibition;
	/**
	 * These counts are plain ints and read as 0 when never set.
	 */
	public int viewerNum;//浏览数
	public int watchNum;//关注数
	public int fansNum;//粉丝数
	public int worksNum;//作品数（艺术品）
	public int thirdType;//来源类型：1 微信，2 QQ ,3 微博 ,4 android渠道 
	public boolean watch;
	public int status;
	public int sex;
	public int isReadMessage; // 后台对应字段:isRead------未读
	public String artistShareUrl;
	/**
	 * 艺术家标签
	 */
	public List<WorksLabelModel> worksLabelList;
}
