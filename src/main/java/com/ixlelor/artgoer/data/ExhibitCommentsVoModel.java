/*
 * Hot and normal comment lists; unlike most models, not Serializable and without id.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 观展点评列表
 */
public class ExhibitCommentsVoModel {
	
	public List<ExhibitCommentVoModel> hotComments;

	public List<ExhibitCommentVoModel> normalComments;

}
