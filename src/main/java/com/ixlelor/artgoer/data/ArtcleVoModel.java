/*
 * Serializable article record combining topic data, view and join counts, and the posting user's
 * id and name with a free-text author.
 */
package com.ixlelor.artgoer.data;

/**
 * 文章
 * 
 */
public class ArtcleVoModel extends BaseModel {

	public String topicName;
	public String topicPic;
	public String curiosityPicUrl;
	public String headPic;
	public String topicDesc;
	public int joinNum;
	public int viewerNumBase;
	public String viewerNum;
	public String marketingDesc;
	public int topicId;
	public int userId;
	public String userName;
	/**
	 * 文章的作者没有userid, 没法判断粉丝关系
	 */
	public String author;
	public String scourceTable;
	public String scourceType;

}
