/*
 * Advertisement record; with no serialVersionUID, its serialized id is computed from its fields.
 */
package com.ixlelor.artgoer.data;

public class AdvListModel extends BaseModel {

	public String advName;
	
	public int viewerNum;
	
	public String advType;
	
	public String advPic;
	
	public String advUrl;
	
	public String bussinessId;
	
	public String advDesc;
	
}
