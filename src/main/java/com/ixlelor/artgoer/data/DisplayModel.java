package com.ixlelor.artgoer.data;

import java.io.Serializable;

/**
 * One exhibition in the exhibition lists ("exhibitVos"/"exhibits" of DisplayModels); counts come
 * as text and may be absent.
 */
public class DisplayModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String exhibitCity;
	public String galleryName;
	public String exhibitStartDate;
	public String exhibitEndDate;
	public String exhibitPic;
	public String exhibitNum;
	public String viewerNum;
	public String commentNum;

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
