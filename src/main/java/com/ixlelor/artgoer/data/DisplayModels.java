/*
 * Serializable exhibit listing with a total, an exhibit count and two DisplayModel lists.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class DisplayModels extends BaseModel {

	private static final long serialVersionUID = 1L;
	public int total;
	public List<DisplayModel> exhibitVos;
	public List<DisplayModel> exhibits;
	public int exhibitNum;

}
