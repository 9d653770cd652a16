package com.ixlelor.artgoer.data;

import java.io.Serializable;

/**
 * One exhibition in the exhibition lists ("exhibitVos"/"exhibits" of DisplayModels); counts come
 * as text and may be absent.
 */
public class DisplayModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String exhibitCity;
	private String galleryName;
	private String exhibitStartDate;
	private String exhibitEndDate;
	private String exhibitPic;
	private String exhibitNum;
	private String viewerNum;
	private String commentNum;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getExhibitCity() {
		return exhibitCity;
	}

	public String getGalleryName() {
		return galleryName;
	}

	public String getExhibitStartDate() {
		return exhibitStartDate;
	}

	public String getExhibitEndDate() {
		return exhibitEndDate;
	}

	public String getExhibitPic() {
		return exhibitPic;
	}

	public String getExhibitNum() {
		return exhibitNum;
	}

	public String getViewerNum() {
		return viewerNum;
	}

	public String getCommentNum() {
		return commentNum;
	}
}
