/*
 * Bundles one crowdfunding project with its list of support records.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class CrowdfundingSupportTaVoModel extends BaseModel {

	public CrowdfundingVoModel project;
	public List<CrowdfundingSupportVoModel> paybackList;

}
