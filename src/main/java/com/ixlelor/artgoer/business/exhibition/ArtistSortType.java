/*
 * Sort modes for the artist tabs, mapped by ArtsListPagerAdapter to type codes 0, 1 and 2.
 */
package com.ixlelor.artgoer.business.exhibition;

/**
 * 艺术家排序字段
 */
public enum ArtistSortType {
	most_recomend, most_rank, most_new
}
