/*
 * Serializable pair of gallery lists, all galleries and recommended ones, both of GalleryModel.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class GalleryGroupModel extends BaseModel{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 所有画廊
	 */
	public List<GalleryModel> allGalleryVos;
	
	/**
	 * 推荐画廊
	 */
	public List<GalleryModel> recommendGalleryVos;

}
