/*
 * Holds signed-up entries as ExhibitWorksIpModel and unsigned ones as ExhibitWorkVoModel, two
 * different record types.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class ArtistHuodongModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 已报名
	 */
	public List<ExhibitWorksIpModel> alreadySign;
	
	/**
	 * 未报名
	 */
	public List<ExhibitWorkVoModel> notSign;

}
