/*
 * Holds one search keyword record with its type, sort number, deletion flag and remarks behind
 * getter and setter pairs; the setters store values unchecked.
 */
package com.ixlelor.artgoer.data;

import java.io.Serializable;

/**
 * 首页搜索对象
 *
 */
public class SearchKeyWords implements Serializable {
	
	private String createAt;
	private int isDeleted;
	private String  keyword;//查询关键词
	/**
	 * Per its note 1 is hot, 2 history and 3 recommended; an unset value reads 0, which matches
	 * none of these.
	 */
	private int keywordType;//查询关键词类型， 1热门， 2历史，3推荐，
	private String remarks;
	/**
	 * Reads 0 when unset; any ordering by it is left to callers.
	 */
	private int sortNumber;
	public String getCreateAt() {
		return createAt;
	}
	public int getIsDeleted() {
		return isDeleted;
	}
	public String getKeyword() {
		return keyword;
	}
	public int getKeywordType() {
		return keywordType;
	}
	public String getRemarks() {
		return remarks;
	}
	public int getSortNumber() {
		return sortNumber;
	}
	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}
	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setKeywordType(int keywordType) {
		this.keywordType = keywordType;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setSortNumber(int sortNumber) {
		this.sortNumber = sortNumber;
	}
	

}
