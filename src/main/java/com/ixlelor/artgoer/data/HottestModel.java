package com.ixlelor.artgoer.data;

/**
 * 本周最热
 *
 */
public class HottestModel extends BaseModel{
	private static final long serialVersionUID = 1L;
	public ExhibitWorkVoModel  work; /** 作品 */
	public ExhibitWorkCommentsModel  comment ; /**本周最热评论 */
	/**
	 * True means liked; false means the like was withdrawn.
	 */
	public boolean praise;/**ture 点赞 false：已取消点赞 */
}
