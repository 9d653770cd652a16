/*
 * Gson TypeToken subclass that captures Response2<TagsLabelList>, so TagsLoadHandler can pass the
 * full generic type to fromJson.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TagsLabelList;

class TagsTypeToken extends TypeToken<Response2<TagsLabelList>> {
    final TagsLoadHandler handler;

    TagsTypeToken(TagsLoadHandler instance) {
        handler = instance;
    }
}
