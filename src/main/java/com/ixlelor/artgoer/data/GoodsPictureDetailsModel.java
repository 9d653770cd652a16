package com.ixlelor.artgoer.data;

/**
 * 商品的图片集合
 */
public class GoodsPictureDetailsModel extends BaseModel {

	//"pic_Path":图片全路径,
	public String picPath;
	//pic_Name图片名称,
	public String picName;
	//is_Delete：0表示未删除，1表示删除,
	public String isDelete;
	//：图片排序用于图片展示顺序,
	public int picOrder;
	//"create_Date":创建时间,
	public String createDate;
	//"create_Name":创建人
	public String createName;
	//"goods_Id":商品id,
	public int goodsId;
}
