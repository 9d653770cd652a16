package com.ixlelor.artgoer.ui.fragment;

/**
 * 收藏状态修改
 * 
 */
public interface GoodsCollectListener {

}
