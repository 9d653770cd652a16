/*
 * Public-field BaseModel linking a label id and name to a works id and name.
 */
package com.ixlelor.artgoer.data;

public class WorksLabelModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	public int labelId;
	public String labelName;
	public String createDate;
	public int worksId;
	public String worksName;
}
