/*
 * Describes one comment with its author, text, counts and source, and optionally the exhibit, work
 * or topic it belongs to.
 */
package com.ixlelor.artgoer.data;

/**
 * 评论i我收到的比model
 * 
 *
 */
public class UserCommentVoModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	public int type; // 0：普通评论 1：回复
	public int isHot; // 1 精华
	public int verifyStatus; // 0： 非认证 1： 认证通过 2：认证审核中 3：审核不通过 4：已过期

	// 评论人
	public String userPic;
	public String userName;
	public String commentTxt;
	/**
	 * Uses the same type, so a reply can nest the comment it answers, and that comment can nest
	 * its own parent in turn.
	 */
	public UserCommentVoModel parentComment;// 爸爸的评论
	public int goodTimes;// 点赞数量
	/**
	 * Integer fields such as this one may be null when absent, and assigning them to an int then
	 * throws NullPointerException.
	 */
	public Integer userId;
	public Integer parentCommentId;
	public String createAt;
	public String scourceType;
	public String scourceTable;

	// 画作，画廊
	public Integer exhibitId;
	public ExhibitWorkVoModel exhibitWork;
	public ExhibitVoModel exhibit;
	public Integer workId;
	public String worksName;// 评论艺术家
	public Integer parentId;// 归属艺术家id
	public boolean praise; // 0否1点赞

	public Integer replyTimes;
	public int topicType;
	public String topicName;
	public String topicPic;
	public int topicId;
	public String marketingDesc;
}
