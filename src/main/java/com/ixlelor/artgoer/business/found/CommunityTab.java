/*
 * Tab kinds that CommunityPagerAdapter maps to page fragment classes.
 */
package com.ixlelor.artgoer.business.found;

public enum CommunityTab {
    tuijian_community,
    new_community,
    atten_community,
}
