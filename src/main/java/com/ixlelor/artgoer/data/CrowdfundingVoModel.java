package com.ixlelor.artgoer.data;

/**
 * Most numeric-looking fields are Strings and must be parsed before any comparison or sum.
 */
public class CrowdfundingVoModel extends BaseModel {

	public String nickname;// 发起人姓名

	public String isShowIndex;// 是否展示在活动列表页

	public String summary;// 项目简介

	public String userId;

	public String projectDescUrl;// 项目描述

	public String detail;

	public String province;// 项目所在省市

	public String city;// 项目所在市区

	public String riskWarning;// 风险提示

	public boolean like;

	public String tag;// 项目标签文字

	public String commentNum;

	public String projectName;

	public String coverUrl;// 众筹界面封面图

	public String videoUrl;// 视频链接

	public String isPaid;// 是否向发起人付款

	/**
	 * Width and length are kept as Strings and need parsing before they are used as sizes.
	 */
	public String picWidth;// 宽

	public String issuedDate;// 发布时间

	public String picLength;// 长

	/**
	 * Goal amount; compare it with supportFunds only after both are parsed.
	 */
	public String totalFunds;// 筹资总额,目标金额

	public String totalDays;// 总天数

	public String status;
	public String supportFunds;// 支持总额

	public String completeDate;// 结束日期

	public String createDate;

	public String supportNum;

	public String isAgree;//是否同意协议

	public String likeNum;
}
