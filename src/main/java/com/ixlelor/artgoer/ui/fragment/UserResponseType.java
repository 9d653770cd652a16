package com.ixlelor.artgoer.ui.fragment;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

/**
 * 用户信息
 *
 */
class UserResponseType extends TypeReference<Response3<UserModel>> {
    /**
     * Subclassing keeps Response3 of UserModel as a runtime type for fastjson; the fragment
     * reference is stored only.
     */
    UserResponseType(CategoryListFragment categoryListFragment) {
        owner = categoryListFragment;
    }
    final CategoryListFragment owner;
}
