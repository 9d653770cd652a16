/*
 * Serializable signed-up work entry: author, work picture and name, user, date, and work and
 * activity ids.
 */
package com.ixlelor.artgoer.data;

public class ExhibitWorksIpModel extends BaseModel {

	/**
	 * 艺术家活动页面
	 */
	private static final long serialVersionUID = 1L;

	public String author;
	
	public String worksPic;
	
	public int userId;
	
	public String worksName;
	
	public String createDate;
	
	public int exhibitWorksId;
	
	public int activityId;
}
