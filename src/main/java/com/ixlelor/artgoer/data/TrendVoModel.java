/*
 * Carries one feed entry: a trendType code with its description and time, plus nested comment,
 * exhibit, gallery, work and user objects.
 */
package com.ixlelor.artgoer.data;

public class TrendVoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	public int trendType;// 要闻类型，1展览，2话题，3展览作品，4关注用户
	public String trendDesc;
	public String createAt;
	public UserCommentVoModel comment;
	public ExhibitVoModel exhibitVo;
	public GalleryModel galleryVo;
	public ExhibitWorkVoModel exhibitWorkVo;
	public UserModel userVo;
}
