/*
 * Pairs one work with its comment count and a single comment, which per its note is null when the
 * count is 0.
 */
package com.ixlelor.artgoer.data;

/**
 * 本周最热摸个作品详情
 * 显示规则：1.该展览的主页
	2.浏览量最高的作品”显示为该作品的作品图片，下方显示该作品的评论数量和评论信息
 */
public class HotExhibitWorkVoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	public ExhibitWorkVoModel exhibitWorkVo;
	public int totalConmment;//评论数量
	public ExhibitWorkCommentModel exhibitWorkCommentVo;//评论数量为0时 为null
}
