/*
 * Captures the generic type Response3<GalleryModel> for fastjson and keeps the
 * CategoryListFragment that created it.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;

/**
 * 画廊信息
 *
 */
class GalleryResponseType extends TypeReference<Response3<GalleryModel>>{
    GalleryResponseType(CategoryListFragment categoryListFragment) {
        owner = categoryListFragment;
    }
    final CategoryListFragment owner;
}
