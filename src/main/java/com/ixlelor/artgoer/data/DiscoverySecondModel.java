/*
 * Minimal discover entry: id from BaseModel plus a name and picture URL.
 */
package com.ixlelor.artgoer.data;

public class DiscoverySecondModel extends BaseModel {
	private static final long serialVersionUID = 1L;

	public String name;

	public String picUrl;

}
