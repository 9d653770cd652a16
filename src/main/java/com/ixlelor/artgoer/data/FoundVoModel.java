package com.ixlelor.artgoer.data;

import java.util.List;

/**
 * Each list may be null when the response left it out.
 */
public class FoundVoModel extends BaseModel {

	public List<HomeVoModel> exhibitList;// 观展实体类

	public List<GalleryModel> galleryList;// List<GalleryModel> 画廊实体类

	public List<TopicVoModel> topicList;// List<TopicVoModel> 发现话题实体类

	public List<AdvListModel> advList;// List<AdvListModel> 发现界面广告实体类

	public List<LableVoModel> labelList;// List<LableVoModel> 发现标签实体类

}
