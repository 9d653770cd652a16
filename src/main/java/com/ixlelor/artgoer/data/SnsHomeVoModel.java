/*
 * Bundles the lists behind a recommendation screen: self-built topics, grouped official topics, an
 * advert list and hot topics.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/*推荐实体*/
public class SnsHomeVoModel  extends BaseModel{

	public List<TopicVoModel> topicList;				/*自建话题列表*/
	public List<TopicGroupList> topicGroupList;		/*官方话题分类下话题列表*/
	public List<AdvListModel>  advList;					/*官方话题列表*/
	public List<TopicVoModel> hotTopicList;  /*画廊官方话题数据*/
}
