/*
 * Represents one reply under a comment, linked by commentId, holding the id, name and avatar of
 * both the replier and the replied-to user.
 */
package com.ixlelor.artgoer.data;

/**
 * 富文本作品回复
 */
public class RichTextReplyModel extends BaseModel {
	
	private static final long serialVersionUID = 1L;
	public Integer userId; /** 用户id（回复评论的人） */
	public String userName;/** 用户昵称（回复评论的人） */
	public String userPic;/** 用户头像（回复评论的人） */
	public Integer commentId ;/** 评论id */
	public String replyText ;/** 回复内容 */
	public String createAt	;
	public Integer replyUserId	;/**   被回复者id*/
	public String replyUserName	;/**  被回复者用户昵称 */
	public String replyUserPic	;/**  被回复者用户头像 */

}
