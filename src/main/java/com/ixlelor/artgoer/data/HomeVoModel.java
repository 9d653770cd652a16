package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 类名称：ExhibitVo  
 * 类描述：展览实体
 *
 */
public class HomeVoModel extends BaseModel{
	/**
	 * Fixed serialization id; keep it when fields change if stored instances must still load.
	 */
	private static final long serialVersionUID = 1L;
	public int worksSrc;				/**作品数据来源 0,展览数据,1 画廊数据*/
	public int totalViewNums;			/**累计浏览量*/
	public List<ExhibitArtistModel>  exhibitArtistList;	/**展览艺术家信息列表*/
	/**
	 * Boxed Boolean defaulting to false; unlike a primitive it can become null if assigned so.
	 */
	public Boolean isline = false;//滑动块默认位置

}
