/*
 * Two label lists of the same type, the user's own and the full library.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class CreateTypeLabelModel extends BaseModel {
	
	/**
	 * 我的标签
	 */
	public List<WorksLabelDatabaseVoModel> myLabelList;
	
	/**
	 * 标签库
	 */
	public List<WorksLabelDatabaseVoModel> allLabelList;
}
