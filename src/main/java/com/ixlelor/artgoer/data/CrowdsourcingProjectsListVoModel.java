/*
 * Serializable crowdsourcing project entry: name, location, category, owner, reward and payment
 * codes, dates, cover and share link, plus embedded comments and orders.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class CrowdsourcingProjectsListVoModel extends BaseModel {

	public String projectName;
	public String city;
	public String town;
	public boolean order;
	public String orderNum;
	/**
	 * 需求金额
	 */
	public String totalReward;
	/**
	 * 支付状态 1待支付2交易成功 3预约 4待评价 5已完成 6支付失败
	 */
	public String payStatus;
	/**
	 * 支付方式
	 */
	public String payType;
	public String crowdsourcingCatagoryId;// 项目分类ID
	public String crowdsourcingCatagoryName;// 名称
	public String userId;
	public String userName;
	/**
	 * commentList and commentNum are separate fields; nothing here keeps the count in step with
	 * the list.
	 */
	public List<RichTextCommentModel> commentList;
	public String commentNum;

	public String completeDate;
	public String issuedDate;
	public boolean like;

	public String headPic;
	public String status;
	public String createAt;
	public String summary;
	public String coverUrl;
	public String viewerNum;

	/**
	 * 实际界面没有用到，审核时间
	 */
	public String auditDate;

	public String province;
	/**
	 * 是否提交同意协议 1 同意，0 不同意
	 */
	public String isAgree;
	/**
	 * 交易项目
	 */
	public String projectDescUrl;
	
	/**
	 * Orders use the same CrowdsourOrderList type as CrowdsourOrderTotalList.
	 */
	public List<CrowdsourOrderList> orderList;

	public String shareUrl;
}
