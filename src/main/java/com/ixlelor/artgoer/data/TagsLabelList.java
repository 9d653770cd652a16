/*
 * Holds the existing label alongside the label-library labels used for topic uploads.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 *话题上传获取标签列表 
 */
public class TagsLabelList {
	
	public HuatiHomeListModel labelExist;//现有标签
	public List<HuatiHomeListModel>  worksLabelDatabaseList; //标签库标签
	
	
	
}
