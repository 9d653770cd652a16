/*
 * Wraps one immutable region label, returned as a CharSequence so text views can use it directly.
 */
package com.ixlelor.artgoer.business.crowdfunding;

/**
 * A region chosen in the region picker, as the address label shows it.
 */
public class BaseAddressItem {

    private final String outID;

    public BaseAddressItem(String outID) {
        this.outID = outID;
    }

    public CharSequence getOutID() {
        return outID;
    }
}
