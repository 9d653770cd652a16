/*
 * Four list styles: talent, organization, artist and display.
 */
package com.ixlelor.artgoer.ui.fragment;

/**
 * 列表样式
 * 
 */
public enum ArtistCategory {
    talent,
    organization,
    artist,
    display;
}
