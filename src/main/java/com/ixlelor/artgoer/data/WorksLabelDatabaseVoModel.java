/*
 * Public-field BaseModel pairing a label and category with a list of WorksLabelModel entries;
 * isCheck starts false.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class WorksLabelDatabaseVoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	public boolean isCheck=false;
	public int recommendOrder;
	public int isRecommend;
	public String labelName;
	public String catagoryName;
	public List<WorksLabelModel> listWorksLabel;
}
