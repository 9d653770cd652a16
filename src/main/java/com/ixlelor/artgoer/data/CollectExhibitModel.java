/*
 * Serializable exhibit record for a collection view: name, artist, city, address, date range,
 * gallery link, counts and a likes flag.
 */
package com.ixlelor.artgoer.data;

public class CollectExhibitModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	public String artist;

	public int commentCount;

	public String createAt;

	public String exhibitAddress;

	public String exhibitCity;

	public String exhibitDesc;

	public String exhibitEndDate;

	public int exhibitNum;

	public String exhibitPic;

	public String exhibitStartDate;

	public String galleryName;

	public String garreryId;

	public boolean likes;

	public String name;

	public String updateAt;
	
}
