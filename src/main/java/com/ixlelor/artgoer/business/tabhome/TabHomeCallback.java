package com.ixlelor.artgoer.business.tabhome;

/**
 * Marks a fragment as the home tab of MainActivity (the tab shown first and selected again after
 * a login expires).
 */
public interface TabHomeCallback {
}
