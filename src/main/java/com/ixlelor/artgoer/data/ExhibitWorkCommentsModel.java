package com.ixlelor.artgoer.data;

/**
 * The ids are boxed Integers and may be null.
 */
public class ExhibitWorkCommentsModel extends BaseModel{
	private static final long serialVersionUID = 1L;
	public String commentTxt;
	public int goodTimes;
	public int replyTimes;
	public Integer parentId;
	public Integer worksId;
	public Integer userId;
	public String userName;
	public String createAt;

}
