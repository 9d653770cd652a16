/*
 * Rank kinds that RankPagerAdapter turns into most_type values 0 to 2.
 */
package com.ixlelor.artgoer.business.found;

public enum RankType {
    most_week,
    most_mou,
    most_tol,
}
