/*
 * Serializable second-level discover payload: seven lists of the name-and-picture
 * DiscoverySecondModel type, one per group, plus recommended labels.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class DiscoverySecondHomeVo extends BaseModel {

	private static final long serialVersionUID = 1L;

	public List<DiscoverySecondModel> listHotWorks;// 热门作品

	public List<DiscoverySecondModel> listGallery;// 画廊

	public List<DiscoverySecondModel> listArtist;// 艺术家

	/**
	 * Exhibits are carried in the same shape as the other groups.
	 */
	public List<DiscoverySecondModel> listExhibit;

	public List<DiscoverySecondModel> listVipUsers;// vip会员

	public List<DiscoverySecondModel> listCollector;// 收藏家
	
	public List<DiscoverySecondModel> listCurator;// 策展人

	public List<WorksLabelDatabaseVoModel> labelDatabaseRecommend;//推荐标签

}
