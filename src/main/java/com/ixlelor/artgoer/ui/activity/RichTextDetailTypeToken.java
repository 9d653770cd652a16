/*
 * Gson type token that keeps Response2 of RichTextCommentModel for RichTextDetailHandler; the
 * owner field is stored but not read here.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

class RichTextDetailTypeToken extends TypeToken<Response2<RichTextCommentModel>> {

    final RichTextDetailHandler owner;

    RichTextDetailTypeToken(RichTextDetailHandler owner) {

        this.owner = owner;
    }

}
