/*
 * Groups two lists of GalleryModel, a full list and a hot list, for topic creation.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 创建话题整合model
 * 
 *
 */
public class TopicTotalVoModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	public List<GalleryModel> columnList;
	public List<GalleryModel> hotColumnList;
}
