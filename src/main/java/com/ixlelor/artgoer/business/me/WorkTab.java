package com.ixlelor.artgoer.business.me;

/**
 * Tabs of the project screen. The pager adapter maps each one to a list type.
 */
public enum WorkTab
{
	support,	/* 我支持的 */
	like,	/* 我关注的 */
	send	/* 我发布的 */
}
