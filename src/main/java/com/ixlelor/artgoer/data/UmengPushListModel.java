package com.ixlelor.artgoer.data;

/**
 * Fields are private and read through getters, unlike the public-field models beside it.
 */
public class UmengPushListModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	// [id] => 归属人id
	private int id;
	// [msgType] => 消息类型  1:评论点赞 2:展览点赞 3:评论 4:回复 13:话题点赞
	private int msgType;
	// [fromUserId] => 行为发生人id
	private int fromUserId;
	// [toUserId] => 归属人id 和上面id一致
	private int toUserId;
	// [commentId] => 评论id
	private int commentId;
	// [parentCommentId] => 父评论id
	private int parentCommentId;
	// [scourceType] => 来源类型
	private String scourceType;
	// [scourceTable] => 来源数据表
	private String scourceTable;
	// [headPic] => 口令点击或者评论点赞用户头像
	private String headPic;
	// [userName] => 口令点击或者评论点赞用户名
	private String userName;
	// [marketingDesc] => 评论文本
	private String marketingDesc;
	// [topicPic] => 话题图片
	private String topicPic;
	// [topicId] => 话题id
	private int topicId;
	// [topicName] => 话题名称
	private String topicName;
	// [createAt] => 消息时间
	private String createAt;
	// [curiosityPicUrl] => 好奇猫背景图
	private String curiosityPicUrl;
	// [status] => 是否已读 1:已读 0:未读
	private String status;
	// [watchNum] => 浏览量
	private int watchNum;
	// [worksName] => 作品名称
	private String worksName;
	// [worksPic] => 作品图片
	private String worksPic;
	// [exhibitId] => 展览id
	private int exhibitId;
	// [workId] => 作品id
	private int workId;
	// [praiseNum] => 点赞量
	private int praiseNum;
	// [replyNum] => 评论量
	private int replyNum;

	/**
	 * Static accessor for the serialization id; it reads nothing from the instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * @return commentId
	 */
	public int getCommentId() {
		return commentId;
	}

	/**
	 * @return createAt
	 */
	public String getCreateAt() {
		return createAt;
	}

	/**
	 * @return curiosityPicUrl
	 */
	public String getCuriosityPicUrl() {
		return curiosityPicUrl;
	}

	/**
	 * @return exhibitId
	 */
	public int getExhibitId() {
		return exhibitId;
	}

	/**
	 * @return fromUserId
	 */
	public int getFromUserId() {
		return fromUserId;
	}

	/**
	 * @return headPic
	 */
	public String getHeadPic() {
		return headPic;
	}

	/**
	 * @return id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return marketingDesc
	 */
	public String getMarketingDesc() {
		return marketingDesc;
	}

	/**
	 * @return msgType
	 */
	public int getMsgType() {
		// Compare against the codes listed on the field; 13 is not in sequence with 1 to 4.
		return msgType;
	}

	/**
	 * @return parentCommentId
	 */
	public int getParentCommentId() {
		return parentCommentId;
	}

	/**
	 * @return praiseNum
	 */
	public int getPraiseNum() {
		return praiseNum;
	}

	/**
	 * @return replyNum
	 */
	public int getReplyNum() {
		return replyNum;
	}

	/**
	 * @return scourceTable
	 */
	public String getScourceTable() {
		return scourceTable;
	}

	/**
	 * @return scourceType
	 */
	public String getScourceType() {
		return scourceType;
	}

	/**
	 * @return status
	 */
	public String getStatus() {
		// Read state is a String ("1" or "0"), so compare with equals rather than as a number.
		return status;
	}

	/**
	 * @return toUserId
	 */
	public int getToUserId() {
		// Meant to equal id, but nothing here enforces it; each has its own setter.
		return toUserId;
	}

	/**
	 * @return topicId
	 */
	public int getTopicId() {
		return topicId;
	}

	/**
	 * @return topicName
	 */
	public String getTopicName() {
		return topicName;
	}

	/**
	 * @return topicPic
	 */
	public String getTopicPic() {
		return topicPic;
	}

	/**
	 * @return userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @return watchNum
	 */
	public int getWatchNum() {
		return watchNum;
	}

	/**
	 * @return workId
	 */
	public int getWorkId() {
		return workId;
	}

	/**
	 * @return worksName
	 */
	public String getWorksName() {
		return worksName;
	}

	/**
	 * @return worksPic
	 */
	public String getWorksPic() {
		return worksPic;
	}

	/**
	 * @param commentId 要设置的 commentId
	 */
	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	/**
	 * @param createAt 要设置的 createAt
	 */
	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	/**
	 * @param curiosityPicUrl 要设置的 curiosityPicUrl
	 */
	public void setCuriosityPicUrl(String curiosityPicUrl) {
		this.curiosityPicUrl = curiosityPicUrl;
	}

	/**
	 * @param exhibitId 要设置的 exhibitId
	 */
	public void setExhibitId(int exhibitId) {
		this.exhibitId = exhibitId;
	}

	/**
	 * @param fromUserId 要设置的 fromUserId
	 */
	public void setFromUserId(int fromUserId) {
		this.fromUserId = fromUserId;
	}

	/**
	 * @param headPic 要设置的 headPic
	 */
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	/**
	 * @param id 要设置的 id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param marketingDesc 要设置的 marketingDesc
	 */
	public void setMarketingDesc(String marketingDesc) {
		this.marketingDesc = marketingDesc;
	}

	/**
	 * @param msgType 要设置的 msgType
	 */
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	/**
	 * @param parentCommentId 要设置的 parentCommentId
	 */
	public void setParentCommentId(int parentCommentId) {
		this.parentCommentId = parentCommentId;
	}

	/**
	 * @param praiseNum 要设置的 praiseNum
	 */
	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	/**
	 * @param replyNum 要设置的 replyNum
	 */
	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}

	/**
	 * @param scourceTable 要设置的 scourceTable
	 */
	public void setScourceTable(String scourceTable) {
		this.scourceTable = scourceTable;
	}

	/**
	 * @param scourceType 要设置的 scourceType
	 */
	public void setScourceType(String scourceType) {
		this.scourceType = scourceType;
	}

	/**
	 * @param status 要设置的 status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @param toUserId 要设置的 toUserId
	 */
	public void setToUserId(int toUserId) {
		this.toUserId = toUserId;
	}

	/**
	 * @param topicId 要设置的 topicId
	 */
	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	/**
	 * @param topicName 要设置的 topicName
	 */
	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	/**
	 * @param topicPic 要设置的 topicPic
	 */
	public void setTopicPic(String topicPic) {
		this.topicPic = topicPic;
	}

	/**
	 * @param userName 要设置的 userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @param watchNum 要设置的 watchNum
	 */
	public void setWatchNum(int watchNum) {
		this.watchNum = watchNum;
	}

	/**
	 * @param workId 要设置的 workId
	 */
	public void setWorkId(int workId) {
		this.workId = workId;
	}

	/**
	 * @param worksName 要设置的 worksName
	 */
	public void setWorksName(String worksName) {
		this.worksName = worksName;
	}

	/**
	 * @param worksPic 要设置的 worksPic
	 */
	public void setWorksPic(String worksPic) {
		this.worksPic = worksPic;
	}

}
