/*
 * One support option of a project: amount, fare, picture, payback timing, support and limiting
 * counts, and a like flag.
 */
package com.ixlelor.artgoer.data;

public class CrowdfundingSupportVoModel extends BaseModel {

	public int projectId;

	public String supportPic;

	public String paybackDays;

	public String paybackDate;

	public String substance;

	public int funds;

	public int fare;

	public int supportNum;

	public int limitingNum;

	public boolean like;

}
