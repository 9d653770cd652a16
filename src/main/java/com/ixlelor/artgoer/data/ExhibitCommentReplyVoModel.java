/*
 * Serializable reply to a comment: reply and comment text, both users' ids, names and pictures,
 * and a timestamp.
 */
package com.ixlelor.artgoer.data;

public class ExhibitCommentReplyVoModel extends BaseModel {

	/**
	 * 观展评论回复实体类
	 */
	private static final long serialVersionUID = 1L;

	public String replyText;
	
	public int commentId;
	
	public String commentTxt;
	
	public String userPic;
	
	public Integer userId;
	
	public Integer replyUserId;
	
	public String createAt;
	
	public String userName;
	
	public String replyUserName;
	
	public String replyUserPic;

}
