/*
 * Groups a user's recorded-stream list with a picture, the user and a share address.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;
import java.util.List;

/**
 * 回放list
 */
public class LiveUserPlayModel implements Serializable{

	public List<LiveUserPlayLine> recordList;
	public String picUrl;
	public UserModel user;
	public String recordShareUrl;
}
