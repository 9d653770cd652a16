package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 类名称：RecommendDataVo
 * 类描述：推荐数据model
 */
public class HomeRecemendVoModel extends BaseModel {
	/**
	 * The field comments in this class sit after each declaration, so each describes the field on
	 * its own line, not the next one.
	 */
	public List<HomeVoModel>  exhibitList;	/**展览列表*/
	public List<GoodsCategoriesModel> labelList;	/**标签列表*/
	public List<TopicVoModel> topicList;	/**话题列表（官方话题，非标签话题）*/
	/**
	 * Unlike the lists here, this single topic is noted as never null.
	 */
	public TopicVoModel topic;					/**随机话题(非官方话题,not null)*/
	public List<TopicVoModel> galleryList;	/**画廊最新话题*/
	public List<ExhibitWorkVoModel> exhibitWorkList;//最受欢迎作品
}
