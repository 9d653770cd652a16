/*
 * Bundles a topic list and an exhibit comment list, so both can arrive in a single response model.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 话题组和展览评论model
 * 
 *
 */
public class TopicInfoListModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	public List<TopicVoModel> topicVos;// 话题
	public List<RichTextCommentModel> exhibitCommentVos;// 评论

}
