package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * 用于解析点赞作品列表
 * 
 *
 */
public class UserLikeModel {

	/**
	 * Null until set; callers should check before iterating.
	 */
	private List<ExhibitWorkVoModel> works;

	/**
	 * @return 返回 works
	 */
	public List<ExhibitWorkVoModel> getWorks() {
		return works;
	}

	/**
	 * @param works 要设置的 works
	 */
	public void setWorks(List<ExhibitWorkVoModel> works) {
		this.works = works;
	}
}
