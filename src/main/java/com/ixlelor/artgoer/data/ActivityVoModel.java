/*
 * Serializable activity record with title, content, page and picture links, topic fields and dates
 * as public fields.
 */
package com.ixlelor.artgoer.data;

public class ActivityVoModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public String startingContent;
	
	public int topicId;
	
	public String startingTitle;
	
	public String activityUrl;
	
	public String pictureUrl;
	
	public String topicType;
	
	public String publishAt;
	
	public String isDelete;
	
	public String createDate;

}
