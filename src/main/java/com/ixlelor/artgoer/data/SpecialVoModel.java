package com.ixlelor.artgoer.data;

public class SpecialVoModel extends BaseModel {

	public int columnId;			/**	数据id*/
	/**
	 * 1 artist, 2 gallery, 3 work.
	 */
	public int columnType;			/** 数据类型 1 艺术家 2 画廊 3 作品*/
	public String galleryDesc ;		/**   	艺术家描述   */
	public String galleryDescTxt;	/**描述*/
	public String galleryName ;		/**  	艺术家美术馆名称 */
	public String galleryPic ;		/** 艺术家美术馆图片 */
	public String scourceTable;
	public String author;/**作者*/
	public int userId;/**用户id*/
}
