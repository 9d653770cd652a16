package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 富文本作品评论
 */
public class RichTextCommentModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer ids may be null, and unboxing a null one throws NullPointerException.
	 */
	public Integer topicId;	/**  话题id field*/
	public Integer userId; /**   user_id */
	public String userName;/**   用户昵称 */
	public String userPic;/**   用户头像 */
	public boolean praise;/**用户点赞 */
	public Integer parentCommentId ;/** 父评论id */
	public String commentTxt ;/** 评论被转义的文字 */
	public String workPic;/** 评论的其他格式（如图片，音频，视频等） */
	public List<RichTextReplyModel> replies;/** 回复列表  */
	public int replyNum; /** 回复数量 */
	/**
	 * 0 not hot, 1 hot, -1 marks a staff reply.
	 */
	public int isHot ;/**  是否热门 （0：不是，1：热门）,-1为员工回复 */
	public int goodTimes  ;/** 赞 */
	public String createAt	;
	public List<PictureVoModel> pictures; /** 图片集合 ,*/
	
}
