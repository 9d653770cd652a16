/*
 * Serializable holder for one comment's id, text, like flag and the like and reply counts, filled
 * in one call by setValues and printed by toString.
 */
package com.ixlelor.artgoer.ui.bean;

public class CommentBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 评论id
	 */
	public Integer commentId;
	
	/**
	 * 是否点赞
	 */
	public Boolean praise;
	
	/**
	 * 点赞数
	 */
	public Integer pariseCount;
	
	/**
	 * 回复数
	 */
	public Integer replyCount;
	
	/**
	 * 评论文字内容
	 */
	public String commentTxt;
	

	
	/**
	 * Parameter order differs from field order (text second, like count last), so callers must
	 * pass values in this order or counts get swapped.
	 */
	public void setValues(Integer commentId, String commentTxt, Boolean praise, Integer replyCount, Integer pariseCount) {
		this.commentId = commentId;
		this.commentTxt = commentTxt;
		this.praise = praise;
		this.replyCount = replyCount;
		this.pariseCount = pariseCount;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("commentId: ").append(this.commentId).append("; ");
		sb.append("praise: ").append(this.praise).append("; ");
		sb.append("pariseCount: ").append(this.pariseCount).append("; ");
		sb.append("replyCount: ").append(this.replyCount).append("; ");
		sb.append("commentTxt: ").append(this.commentTxt).append("; ");
		return sb.toString();
	}
}
