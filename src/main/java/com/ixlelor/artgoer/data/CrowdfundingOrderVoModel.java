/*
 * Serializable crowdfunding order linking a project and a payback both by id strings and by
 * embedded objects, with payer, pay type, amount and status.
 */
package com.ixlelor.artgoer.data;

public class CrowdfundingOrderVoModel extends BaseModel {

	public String projectId;

	public String userId;

	public String userAddress;

	public String payType;

	public String funds;// 支持金额
	
	public String mobile;
	
	public String nickname;
	
	public String isPayback;

	public String paybackId;

	public CrowdfundingVoModel project;
	
	public CrowdfundingSupportVoModel payback;

	public String status;
	
	public String createAt;
}
