/*
 * Six category keys, one per tab and pager page, in display order.
 */
package com.ixlelor.artgoer.business.design;

public enum DesginHotSort {
    desgin_hot1, desgin_hot2, desgin_hot3, desgin_hot4, desgin_hot5, desgin_hot6;
}
