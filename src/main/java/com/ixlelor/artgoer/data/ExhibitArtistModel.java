/*
 * Serializable exhibit-and-work record: exhibit name, city and dates, gallery, author and head
 * picture, and the work's id, name, picture and size strings.
 */
package com.ixlelor.artgoer.data;

public class ExhibitArtistModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	public String name;

	public String createAt;

	public String exhibitCity;

	public String exhibitEndDate;
	public String exhibitStartDate;

	public int galleryId;

	public String galleryName;

	public int goodTimes;

	public String headPic;

	public String author;

	public int workSrc;

	public String worksHeight;

	public int worksId;

	public String worksName;

	public String worksPic;

	public String worksWidth;

}
