/*
 * Holds one topic group shown on the home page: its name, description, picture and topic and
 * viewer counts.
 */
package com.ixlelor.artgoer.data;

/**
 * 首页话题分类model
 * 
 *
 */
public class TopicGroupList extends BaseModel {

	public int topicNum;
	public int viewerNum;
	public String createAt;
	public String groupDesc;
	public String groupName;
	public String groupPic;
}
