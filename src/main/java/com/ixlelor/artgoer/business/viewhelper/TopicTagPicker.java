/*
 * Lets the user pick tags for a topic from two flow layouts in the activity: one for the selected
 * tags and one for all other tags. Tapping a tag in one layout moves it to the other through
 * AllTagClickListener and SelectedTagClickListener, which edit the shared lists and adapters
 * directly. TagsLoadHandler fills both lists after the tag request returns. getSelectedTagIds
 * turns the selection into a comma-separated id string.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.TagAdapter;
import com.ixlelor.artgoer.common.FlowTagLayout;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.TagsLabelList;

import java.util.ArrayList;
import java.util.List;

public class TopicTagPicker {
    private FlowTagLayout clickFlowLayout;
    private FlowTagLayout allFlowLayout;
    List<HuatiHomeListModel> selectedTags;
    List<HuatiHomeListModel> allTags;
    TagAdapter clickTagAdapter;
    TagAdapter allTagAdapter;
    TagsLabelList tagsLabelList;
    LinearLayout showTagLine;
    Activity activity;
    private int topicId;

    /**
     * The activity's layout must already be set, because the constructor looks up views and starts
     * the tag request.
     */
    public TopicTagPicker(Activity activity, int topicId) {
        this.activity = activity;
        this.topicId = topicId;
        initViews();
    }

    private void initViews() {
        allTags = new ArrayList<>();
        selectedTags = new ArrayList<>();
        clickTagAdapter = new TagAdapter<>(activity);
        // Only the selected-tag adapter is marked removable.
        clickTagAdapter.setRemovable(true);
        allTagAdapter = new TagAdapter<>(activity);
        showTagLine = (LinearLayout) activity.findViewById(R.id.show_tag_line);
        clickFlowLayout = (FlowTagLayout) activity.findViewById(R.id.click_flow_layout);
        allFlowLayout = (FlowTagLayout) activity.findViewById(R.id.all_flow_layout);
        clickFlowLayout.setOnTagClickListener(new SelectedTagClickListener(this));
        // Each listener gets this picker and edits its lists and adapters in place.
        allFlowLayout.setOnTagClickListener(new AllTagClickListener(this));
        clickFlowLayout.setAdapter(clickTagAdapter);
        allFlowLayout.setAdapter(allTagAdapter);
        loadTags();
    }

    private void loadTags() {
        ApiRequestParams params = new ApiRequestParams();
        // The query string is added to the URL by hand, because the GET below is sent without a
        // params object.
        String url = params.getTopicTagsUrl(topicId) + "?" + params.toString();
        Logger.verbose("获取标签数据:" + url);
        HttpHelper.getClient().get(url, new TagsLoadHandler(this));
    }

    /**
     * For example, selected ids 3 and 7 give "3,7", and an empty selection gives an empty string.
     */
    public String getSelectedTagIds() {
        String ids = "";
        if (selectedTags.size() == 0) {
            ids = "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selectedTags.size(); i++) {
                sb.append(selectedTags.get(i).id + ",");
            }
            // Drops the trailing comma added after the last id.
            ids = sb.substring(0, sb.length() - 1);
        }
        return ids;
    }
}
