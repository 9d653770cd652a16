package com.ixlelor.artgoer.data;

/**
 * 新增或者查询商品主题实体
 */
public class GoodsCategoriesModel extends BaseModel {
	//"name"主题名称,
	public String name;
	//"parent_Id":上级ids值,
	public int parentId;
	//"list_Order":排序,
	public int listOrder;
	//“pic_Url”:图片路径
	public String picUrl;
	//"is_Show":是否显示
	public String isShow;
	//"create_Date":创建时间
	public String Date;
}
