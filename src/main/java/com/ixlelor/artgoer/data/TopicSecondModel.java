/*
 * Carries the data for one topic's page, including the author, share links, head media, labels,
 * pictures, hot comments and image-text entries.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 专栏首页侧滑目录model
 * 
 *
 */
public class TopicSecondModel extends BaseModel {

	public String author;
	public String cityPosition;
	public boolean collection;
	public int collectionNum;
	public String createAt;
	public String headPic;
	public List<ExhibitWorkCommentModel> hotCommentList;//热门评论
	public List<TopicVoModel> imageTextList;//图文列表
	public int isDeleted;
	public int isEnterfor;
	/**
	 * An int flag, unlike the boolean collection field above it.
	 */
	public int isTopicParise;
	public int isWatch;
	public int joinNum;
	public List<PictureVoModel> pictures;
	public int praiseNum;
	public String scourceType;
	public String sharePic;
	public String shareUrl;
	public String showTopicHead;
	public String topicDesc;
	/**
	 * The type code is held as a String here, while TopicVoModel stores the same code as an int.
	 */
	public String topicHeadType;//1：轮播图  2：视频  3：单图 4：无图
	public List<WorksLabelModel> topicLabelList;//标签
	public String topicName;
	public String topicType;
	public String topicVideo;
	public String topicVideoPic;
	public int userId;
	public String userName;
	public int verifySrc;
	public int verifyStatus;
	/**
	 * Held as a String, unlike the int counters such as praiseNum and joinNum.
	 */
	public String viewerNum;
}
