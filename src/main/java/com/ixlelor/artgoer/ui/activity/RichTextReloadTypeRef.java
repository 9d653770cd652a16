/*
 * Fastjson type reference that keeps Response4 of TopicVoModel for RichTextReloadHandler's parse;
 * the owner field is only stored.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicVoModel;

class RichTextReloadTypeRef extends TypeReference<Response4<TopicVoModel>> {

    final RichTextReloadHandler owner;

    RichTextReloadTypeRef(RichTextReloadHandler owner) {

        this.owner = owner;
    }

}
