/*
 * Carries one page of topics plus a flag giving the paging state.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

/**
 *官方刷新数据  
 */
public class HuatiRefreshModel extends BaseModel {
	public List<TopicVoModel> topicList;
	public boolean pageStatus;//分页的状态
}
