/*
 * Handles the reply that loads tags for a TopicTagPicker. The JSON is parsed with Gson into
 * Response2<TagsLabelList>, and the full tag list is appended to allTags. A label the topic
 * already has, if any, becomes the single preselected tag, and the selected-tag row is shown.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TagsLabelList;

import java.lang.reflect.Type;

import org.apache.http.Header;

class TagsLoadHandler extends AsyncHttpResponseHandler {
    final TopicTagPicker tagPicker;

    TagsLoadHandler(TopicTagPicker instance) {
        super();
        tagPicker = instance;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String json = new String(responseBody);
            Logger.verbose("标签数据：" + json);
            // TagsTypeToken carries the full generic type, so Gson can build the nested result
            // object.
            Type getListType = new TagsTypeToken(this).getType();
            Gson gson = new Gson();
            Response2<TagsLabelList> list = gson.fromJson(json,
                    getListType);
            tagPicker.tagsLabelList = list.getResult();
            // addAll appends, so allTags keeps any tags it already held.
            tagPicker.allTags.addAll(tagPicker.tagsLabelList.worksLabelDatabaseList);
            if (tagPicker.tagsLabelList.labelExist != null) {
                tagPicker.selectedTags.add(tagPicker.tagsLabelList.labelExist);
                tagPicker.showTagLine.setVisibility(View.VISIBLE);
                tagPicker.clickTagAdapter.setTags(tagPicker.selectedTags);
            } else {
                tagPicker.showTagLine.setVisibility(View.GONE);
            }
            tagPicker.allTagAdapter.setTags(tagPicker.allTags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
