/*
 * Serializable exhibit detail: text, dates, address, status, counts, watch and like flags, share
 * link, gallery id and embedded gallery, plus works and comment lists.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class ExhibitVoModel extends BaseModel{
	/**
	 * 观展
	 */
	private static final long serialVersionUID = 1L;
	public String exhibitPic;
	public String exhibitDesc;
	public String artist;
	public String name;
	public String createAt;
	public String createMan;
	public String exhibitCity;
	public String exhibitStartDate;
	public String exhibitEndDate;
	public String exhibitAddress;
	public String status;
	public int exhibitNum;
	public int commentCount;
	public String updateAt;
	public String updateMan;
	public String remarks;
	public boolean isWatch;
	public boolean likes;
	public String galleryName;
	public String shareLink;
	/**
	 * garreryId is an Integer that may be null, while gallery holds the full record.
	 */
	public Integer garreryId;
	public List<ExhibitWorkVoModel> works;
	public List<ExhibitCommentReplyVoModel> comments;
	public GalleryModel gallery;

}
