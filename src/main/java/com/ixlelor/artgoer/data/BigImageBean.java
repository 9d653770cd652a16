/*
 * Image bean holding a position and a per-instance Id.
 */
package com.ixlelor.artgoer.data;

public class BigImageBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private String Id;
	// 记录当前图片的位置
	public int position;
	public BigImageBean() {
		//把地址作为当前bean的唯一标识，只用来判断相同数据的唯一识别，Id与业务无关
		this.setId();
	}
	
	public String getId() {
		return Id;
	}

	public void setId() {
		// Object.toString gives class name and identity hash, so beans with equal content still
		// get different Ids.
		this.Id = this.toString();
	}
}
