package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 画廊信息
 */
public class GalleryModel extends BaseModel {
	
	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 画廊名称
	 */
	public String galleryName;
	/**
	 * 画廊头像
	 */
	public String galleryPic;
	/**
	 * 展出总数量
	 */
	public int exhibitNum;
	/**
	 * 详细介绍
	 */
	public String galleryDesc;
	/**
	 * 话题总数量
	 */
	public int topicNum;
	/**
	 * 作品总数
	 */
	public int workNum;
	/**
	 * 创建时间
	 */
	public String createAt;
	/**
	 * 修改时间
	 */
	public String updateAt;
	/**
	 * 流程状态 待审核 已通过 已拒绝
	 */
	public String status;
	/**
	 * 地址
	 */
	public String address;
	/**
	 * 最新展览数据
	 */
	public List<ExhibitVoModel> exhibits;
	/**
	 * 最新话题数据
	 */
	public List<TopicVoModel> topics;
	/**
	 * 电话号码
	 */
	public String telNo;
	/**
	 * 手机号
	 */
	public String mobileNo;
	/**
	 * 近期关注用户数据
	 */
	public List<UserModel> collectionUser;
	/**
	 * 关注人数
	 */
	public int collectionNum;
	/**
	 * 浏览人数
	 */
	public int viewerNum;
	/**
	 * 关注人数
	 */
	public int attentionTimes;
	/**
	 * 浏览人数
	 */
	public int viewerNumBase;
	/**
	 * 画廊介绍地址
	 */
	public String shareUrl;
	/**
	 * 是否关注
	 */
	public boolean attention;
	/**
	 * 是否收藏 true是 false否
	 */
	public boolean collection;
	/**
	 * 地区名称
	 */
	public String cityName;
	/**
	 * 通过人
	 */
	public String verifyMan;
	/**
	 * 通过时间
	 */
	public String verifyDate;
	/**
	 * 被拒原因
	 */
	public String verifyReason;
	/**
	 * 数据来源
	 */
	public String scourceTable;
	/**
	 * 描述
	 */
	public String galleryDescTxt;
	/**
	 * 一级话题名称
	 */
	public String firstTopicName;
	/**
	 * 是否推荐画廊
	 */
	public String isRecommend;
}
