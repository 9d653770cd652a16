/*
 * Serializable exhibit work detail: picture, size, text, author, counts, sale fields, gallery,
 * publishing user, praising users, derivative goods and an audio guide field.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class ExhibitWorkVoModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	public String picUrl;

	public String worksWidth;

	public String worksHeight;

	public String worksSize;

	public String worksDesc;

	public String worksPic;

	public String worksYears;

	public String worksMaterial;

	public String name;

	public String author;

	public String workName;
	
	public String exhibitName;

	public int commentCount;

	public int likeTimes;

	public String shareLink;

	public int goodTimes;

	public Integer exhibitId;

	public GalleryModel gallery;

	public String createAt;

	public int viewerNum;
	
	public boolean praise;

	public String sellType;

	/**
	 * sellPrice is an int, reading as 0 when unset.
	 */
	public int sellPrice;

	// 此作品是否有衍生品
	public Boolean haveDerivatives;

	public List<StoreGoodsBean> derivatives;

	public int praiseCount;

	public List<UserModel> praiseUsers;

	//发布作品的用户
	public UserModel user;

	public int workSrc;

	public String remarks;

	public String updateAt;
	
	//语音导览
	public String workAudio;
}
