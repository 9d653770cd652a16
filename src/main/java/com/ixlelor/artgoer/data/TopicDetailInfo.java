package com.ixlelor.artgoer.data;

import java.io.Serializable;

/**
 * 二级详情公共模型
 * 
 *
 */
public class TopicDetailInfo implements Serializable {

	/**
	 * Integer fields stay null when a value was never set, so unboxing getTopicId, getColumnId,
	 * getPraiseNum or getCollectionNum into an int can throw.
	 */
	private Integer topicId;
	private Integer columnId;
	private String columnRandomId;
	private String columnListId;// 画廊
	private String columnName;
	private String topicDetailUrl;// 前端显示二级topic.url

	private String shareTitle;
	private String shareUrl;
	private String shareContent;
	private String sharePic;
	/**
	 * Boxed like the ids, so it can be null; commentNumber below is a primitive and reads 0 when
	 * unset.
	 */
	private Integer praiseNum;// 点赞量
	private Integer collectionNum;// 收藏量
	/**
	 * A primitive int, so it defaults to 0 and cannot tell "no comments" from "never filled".
	 */
	private int commentNumber; // 评论数
	/**
	 * Both flags default to false when the payload leaves them out.
	 */
	private boolean collection; // 是否被当前用户收藏
	private boolean praise; // 当前用户是否点赞


	/**
	 * @return collectionNum
	 */
	public Integer getCollectionNum() {
		return collectionNum;
	}

	/**
	 * @return columnId
	 */
	public Integer getColumnId() {
		return columnId;
	}

	/**
	 * @return columnListId
	 */
	public String getColumnListId() {
		return columnListId;
	}

	/**
	 * @return columnName
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * @return columnRandomId
	 */
	public String getColumnRandomId() {
		return columnRandomId;
	}

	/**
	 * The only accessor without a doc comment; it returns the primitive count, never null.
	 */
	public int getCommentNumber() {
		return commentNumber;
	}

	/**
	 * @return praiseNum
	 */
	public Integer getPraiseNum() {
		return praiseNum;
	}

	/**
	 * @return shareContent
	 */
	public String getShareContent() {
		return shareContent;
	}

	/**
	 * @return sharePic
	 */
	public String getSharePic() {
		return sharePic;
	}

	/**
	 * @return shareTitle
	 */
	public String getShareTitle() {
		return shareTitle;
	}

	/**
	 * @return shareUrl
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	/**
	 * @return topicDetailUrl
	 */
	public String getTopicDetailUrl() {
		return topicDetailUrl;
	}

	/**
	 * @return topicId
	 */
	public Integer getTopicId() {
		return topicId;
	}

	/**
	 * @return collection
	 */
	public boolean isCollection() {
		return collection;
	}

	/**
	 * @return praise
	 */
	public boolean isPraise() {
		return praise;
	}

	/**
	 * @param collection 要设置的 collection
	 */
	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	/**
	 * @param collectionNum 要设置的 collectionNum
	 */
	public void setCollectionNum(Integer collectionNum) {
		this.collectionNum = collectionNum;
	}

	/**
	 * @param columnId 要设置的 columnId
	 */
	public void setColumnId(Integer columnId) {
		this.columnId = columnId;
	}

	/**
	 * @param columnListId 要设置的 columnListId
	 */
	public void setColumnListId(String columnListId) {
		this.columnListId = columnListId;
	}

	/**
	 * @param columnName 要设置的 columnName
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * @param columnRandomId 要设置的 columnRandomId
	 */
	public void setColumnRandomId(String columnRandomId) {
		this.columnRandomId = columnRandomId;
	}

	/**
	 * @param commentNumber 要设置的 commentNumber
	 */
	public void setCommentNumber(int commentNumber) {
		this.commentNumber = commentNumber;
	}

	/**
	 * @param praise 要设置的 praise
	 */
	public void setPraise(boolean praise) {
		this.praise = praise;
	}

	/**
	 * @param praiseNum 要设置的 praiseNum
	 */
	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	/**
	 * @param shareContent 要设置的 shareContent
	 */
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	/**
	 * @param sharePic 要设置的 sharePic
	 */
	public void setSharePic(String sharePic) {
		this.sharePic = sharePic;
	}

	/**
	 * @param shareTitle 要设置的 shareTitle
	 */
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	/**
	 * @param shareUrl 要设置的 shareUrl
	 */
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	/**
	 * @param topicDetailUrl 要设置的 topicDetailUrl
	 */
	public void setTopicDetailUrl(String topicDetailUrl) {
		this.topicDetailUrl = topicDetailUrl;
	}

	/**
	 * @param topicId 要设置的 topicId
	 */
	public void setTopicId(Integer topicId) {
		this.topicId = topicId;
	}
}
