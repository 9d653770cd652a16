/*
 * Tab kinds that MyCrowdsourcingPagerAdapter turns into a type argument of 1 or 0.
 */
package com.ixlelor.artgoer.business.me;

public enum CrowdsourcingTabType {
    support, send;
}
