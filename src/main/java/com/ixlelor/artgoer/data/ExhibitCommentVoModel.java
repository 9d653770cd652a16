/*
 * Serializable exhibit comment with text, author, praise flag, reply and good counts, parent links
 * as Integer and String, and embedded replies.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 观展评论
 */
public class ExhibitCommentVoModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	public List<ExhibitCommentReplyVoModel> replies;

	public String commentTxt;

	public String userPic;

	public Integer exhibitId;

	public boolean praise;

	public int replyTimes;

	public Integer userId;

	public Integer parentId;

	public String parentCommentId;

	public String createAt;

	public int goodTimes;

	public String userName;

}
