/*
 * Serializable community home payload grouping banner topics, leading users, recommended and hot
 * topics, labels and adverts into separate lists; the banner and hot topic lists share the
 * TopicSecondModel type.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class CommunityHomeModel extends BaseModel{
	private static final long serialVersionUID = 1L;
	
	/**
	 * banner
	 */
	public List<TopicSecondModel> topicList;
	
	/**
	 * 用户，最新发起人,排在前2
	 */
	public List<UserModel> listUsers;
	
	/**
	 * 推荐话题
	 */
	public List<TopicVoModel> imageTextList;
	
	/**
	 * 热门话题网络相关id和名称
	 */
	public List<TopicSecondModel> hotTopicList;
	
	/**
	 * 热门话题
	 */
	public List<LableVoModel> labelList;
	
	/**
	 * 首页广告
	 */
	public List<AdvListModel> advList;
	
}
