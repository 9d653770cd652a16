/*
 * Serializable pair of artist lists, one complete and one recommended, each holding user records.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class ArtistGroupModel extends BaseModel{

	private static final long serialVersionUID = 1L;

	/**
	 * 所有艺术家
	 */
	public List<UserModel> allArts;
	
	/**
	 * 推荐艺术家
	 */
	public List<UserModel> recommendArts;
}
