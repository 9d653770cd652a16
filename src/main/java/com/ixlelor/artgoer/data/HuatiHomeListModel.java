package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 标签相关首页列表
 */
public class HuatiHomeListModel extends BaseModel {
	//"label_Name":名称,
	public String labelName;
	/**
	 * Count of topics under this label; viewNum below carries the same note but is a separate
	 * field.
	 */
	public int topicNum;
	//"label_Desc":描述,
	public String labelDesc;
	//create_At":创建时间,
	public String createAt;
	//recommend_Order":推荐权重值, 
	public String recommendOrder;
	//"is_Recommend": 0 不选择，1 选择,
	public String isRecommend;
	
	//"label_Pic":jpg","标签封面
	public String labelPic;
	//"group_Name":"街头涂鸦",
	public String groupName;
	//"label_Type": 标签类型2 原标签  3 官方话题标签
	public String labelType;
	//"group_Desc":描述,
	public String groupDesc;
	
	/**话题数量*/
	public int viewNum;
	
	/**话题列表*/
	public List<TopicSecondModel>  topicList;
	//"group_Pic":
	public String groupPic;
	/**浏览量*/
	public int viewerNum;
	
	/**
	 * Picture list for the label; may be absent, so check for null.
	 */
	public List<PictureVoModel> picturesList;

}
