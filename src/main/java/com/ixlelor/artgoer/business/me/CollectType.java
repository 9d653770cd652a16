/*
 * Kinds of collection tab; MyCollectPagerAdapter maps each value to its own list fragment.
 */
package com.ixlelor.artgoer.business.me;

public enum CollectType {
    article,
    special,
    topic,
    picture,
    display,
    goods,
    work;
}
