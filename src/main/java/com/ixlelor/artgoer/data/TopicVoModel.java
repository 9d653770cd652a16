package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 画廊首页列表
 * 
 *
 */
public class TopicVoModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	public GalleryModel gallery;
	public int businessId;// 画廊和专栏的id
	public String galleryName;
	public String topicName;// 话题组名称
	public String topicPic;// 话题组图标
	public String topicLabel;// 标签，多个用空格隔开
	public String marketingDesc;// 话题文案
	public String topicShareUrl;// 分享地址
	public String scourceType;
	public String scourceTable;
	public int topicType;
	public String topicDesc;
	public String author;// 画家名
	public String headPic;// 画家头像
	public String updateAt;// 刷新时间
	public String publishAt;// 发布时间
	/**
	 * Kept as an int here, while TopicSecondModel keeps the same codes as a String.
	 */
	public int topicHeadType;// 1：轮播图 2：视频 3：单图 4：无图
	public List<PictureVoModel> pictures;
	public int viewerNum;// 浏览量
	public String shareContent;// 分享文本描述

	// 个人页面需要参数
	public boolean collection;// 用户是否收藏
	/**
	 * Separate from collection above; the two are never kept in sync by this class.
	 */
	public boolean collect;
	public boolean likes;// 用户是否点赞
	public int joinNum;// 报名参展人数
	/**
	 * Kept apart from viewerNum; this class does not combine them.
	 */
	public int viewerNumBase;// 浏览量基数
	public int userId;
	public String userName;// 用户名
	public String createAt;// 创建时间
	public int isEnterfor;// 是否录题目（1是，0否）
	public String shareUrl;
	public String sharePic;
	public String shareTitle;
	public String activityId;// 活动id
	public String agreementUrl;// 活动协议地址
	public String curiosityPicUrl;// 好奇猫使用的图片
}
