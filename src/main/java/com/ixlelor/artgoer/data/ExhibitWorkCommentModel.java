/*
 * Serializable comment on an exhibit work with its replies, plus a copy method that duplicates it.
 */
package com.ixlelor.artgoer.data;

import java.util.ArrayList;
import java.util.List;

public class ExhibitWorkCommentModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String commentTxt;
	public Integer exhibitId;
	public String createAt;
	public int goodTimes;
	public Integer parentId;
	public int replyNum;
	public int verifyStatus;
	public Integer workId;
	public String userName;
	public String userPic;
	public Integer userId;
	public boolean praise;
	
	public List<ExhibitCommentReplyVoModel> replies;
	
	/**
	 * 复制当前评论，回复列表另建一份
	 * @return 复制出的评论
	 */
	public ExhibitWorkCommentModel copy() {
		ExhibitWorkCommentModel model = new ExhibitWorkCommentModel();
		
		model.commentTxt = this.commentTxt;
		model.createAt = this.createAt;
		model.goodTimes = this.goodTimes;
		// id is inherited from BaseModel; with it, every field of the class is carried over.
		model.id = this.id;
		model.parentId = this.parentId;
		model.praise = this.praise;
		model.replyNum = this.replyNum;
		model.userId = this.userId;
		model.userName = this.userName;
		model.userPic = this.userPic;
		model.workId = this.workId;
		
		// The new list holds the same reply objects, so adding or removing replies on the copy
		// leaves the original's list alone, but editing a reply shows in both; a null list stays
		// null.
		if (replies != null) {
			model.replies = new ArrayList<ExhibitCommentReplyVoModel>();
			model.replies.addAll(replies);
		}
		model.exhibitId = this.exhibitId;
		model.verifyStatus = this.verifyStatus;
		
		return model;
	}

}
