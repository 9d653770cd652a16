package com.ixlelor.artgoer.data;

/**
 * Payload sent when creating a topic; columnId is a String here even though TopicDetailInfo holds
 * it as an Integer.
 */
public class TopicSendVoModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	public String topicName;// 专栏名
	public String topicPic;// 话题主图
	public String topicDesc;// 描述信息
	/**
	 * Split on spaces to get the labels; an empty string means no labels.
	 */
	public String topicLabel;// 标签，多个用空格隔开
	public int topicGroupId;// 话题组id
	public int topicType;// 0为普通话题
	public String marketingDesc;// 话题文案
	public int isEnterfor;// 是否录题目（1是，0否）
	public String columnId;// 专栏id
	public int userId;
	public String createAt;
	public String updateAt;
	public String publishAt;// 发布时间
	public int viewerNum;// 浏览量
	public int isDeleted;
}
