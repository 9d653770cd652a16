package com.ixlelor.artgoer.data;

/**
 * Label data; several field comments follow their declaration on the same line.
 */
public class LableVoModel extends BaseModel{

	public String labelEn;/**标签英文名*/
	public int typeNum;	/**该标签对应的私有话题总数*/
	public String labelName;/**标签名称*/
	public String createAt;
	public String label;/**主要字段*/
	public String labelPic;/**标签图片，非必填*/
	public String labelPic2;/**标签图片，非必填*/
	
	
}
