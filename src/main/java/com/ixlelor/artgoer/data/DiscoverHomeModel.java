/*
 * One discover section: a type id, name and code with its list of works.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class DiscoverHomeModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	public int typeId;
	public String typeName;
	public int type;
	public List<DiscoverySecondModel> worksList;
}
