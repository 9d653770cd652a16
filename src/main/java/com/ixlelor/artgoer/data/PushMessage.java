/*
 * Carries one push notification about a comment or reply. It names who commented, the user being
 * replied to, and the exhibit id and time, and it can hold nested comment, reply, exhibit and work
 * models. All fields are private and exposed only through getter and setter pairs. Setters keep
 * the references they are given, so a caller that shares a nested model with this object will see
 * later changes to that model.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;

public class PushMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	private  String headPic;/**评论用户头像 */
	private String userName;/**评论用户名*/
	private String receiveUserPic;/**回复被回复人头像 */
	private String receiveUserName;/**回复人被回复人名称*/
	/**
	 * Kept as a string apart from the nested exhibit model, so it can be set while exhibit stays
	 * null.
	 */
	private String exhibitId;/**展览id*/
	private String createAt;/**时间*/
	private String commentId;/**评论id*/
	
	private ExhibitCommentVoModel comment; /**评论表数据*/
	private ExhibitCommentReplyVoModel reply; /**展览评论回复表数据*/
	private ExhibitVoModel exhibit; /**展览数据*/		
	private ExhibitWorkVoModel exhibitWork;	/**回复作品*/
	/**
	 * Per its note, 0 is pending, 1 approved and -1 rejected; as an int it reads 0 when never set,
	 * the same as pending.
	 */
	private int verifyStatus;/**展览可操作，其他不可操作）0待审核 1通过  -1拒绝 画廊 展览*/
	public String getHeadPic() {
		return headPic;
	}
	public String getUserName() {
		return userName;
	}
	public String getReceiveUserPic() {
		return receiveUserPic;
	}
	public String getReceiveUserName() {
		return receiveUserName;
	}
	public String getExhibitId() {
		return exhibitId;
	}
	public String getCreateAt() {
		return createAt;
	}
	public String getCommentId() {
		return commentId;
	}
	public ExhibitCommentVoModel getComment() {
		return comment;
	}
	public ExhibitCommentReplyVoModel getReply() {
		return reply;
	}
	public ExhibitVoModel getExhibit() {
		return exhibit;
	}
	public ExhibitWorkVoModel getExhibitWork() {
		return exhibitWork;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setReceiveUserPic(String receiveUserPic) {
		this.receiveUserPic = receiveUserPic;
	}
	public void setReceiveUserName(String receiveUserName) {
		this.receiveUserName = receiveUserName;
	}
	public void setExhibitId(String exhibitId) {
		this.exhibitId = exhibitId;
	}
	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	public void setComment(ExhibitCommentVoModel comment) {
		this.comment = comment;
	}
	public void setReply(ExhibitCommentReplyVoModel reply) {
		this.reply = reply;
	}
	public void setExhibit(ExhibitVoModel exhibit) {
		this.exhibit = exhibit;
	}
	public void setExhibitWork(ExhibitWorkVoModel exhibitWork) {
		this.exhibitWork = exhibitWork;
	}
	public int getVerifyStatus() {
		return verifyStatus;
	}
	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	



}
