package com.ixlelor.artgoer.data;

import java.util.List;

/**
 *话题首页详情 
 */
public class HuatiHomeModel extends BaseModel {
	//话题信息
	public TopicSecondModel topic;
	//评论列表
	public List<RichTextCommentModel> commentList;

}
