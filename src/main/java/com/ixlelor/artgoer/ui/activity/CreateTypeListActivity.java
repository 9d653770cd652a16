/*
 * Shows every creative-type label in a grid and lets the user mark a subset, returning the marked
 * ids to the caller when the screen closes. onCreate builds the grid first, reads any earlier
 * choice from the labelIds extra, then requests the labels. applyLabelModel seeds selectedLabelIds
 * and fills labelList, the same list object the adapter renders through getItemView. Selection is
 * kept only as id strings, and finish flattens it into a comma-separated result extra.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CreateTypeLabelModel;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 创作类别Activity
 */
public class CreateTypeListActivity extends BaseArtActivity implements ItemViewFactory{

    /**
     * This is the same list instance handed to the adapter, so it must be filled in place with
     * addAll and never reassigned.
     */
    private List<WorksLabelDatabaseVoModel> labelList;
    private EmptyViewListAdapter labelAdapter;

    /**
     * Ids are stored as strings, so the membership test in getItemView compares text: "5" matches
     * but " 5" does not.
     */
    List<String> selectedLabelIds = new ArrayList<>();
    private String labelIds;
    /**
     * Starts at 0, which equals Activity.RESULT_CANCELED; finish passes whatever value it holds at
     * that moment to setResult.
     */
    int resultCode = 0;

    private void initGridView() {
        labelList = new ArrayList<>();
        GridView mygridview = (GridView) findViewById(R.id.mygridview);
        labelAdapter = new EmptyViewListAdapter(this, labelList, this);
        mygridview.setAdapter(labelAdapter);
    }

    private void requestLabels() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCreateTypeLabelUrl();
        Logger.verbose("类别标签：" + url + "?" + params.toString());
        HttpHelper.get(url, params, new CreateTypeListResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_typelabel);
        initTitleBar();
        initGridView();
        labelIds = getIntent().getStringExtra("labelIds");
        Logger.verbose("onCreate labelIds：" + labelIds);
        requestLabels();
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("创作类别");
        titleBar.setLeftButton(R.drawable.btn_back, new CreateTypeListBackListener(CreateTypeListActivity.this));
        titleBar.setRightText("确定", new CreateTypeListCancelListener(CreateTypeListActivity.this));
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object data) {
        if (convertView == null) {
            convertView = LayoutInflater.from(CreateTypeListActivity.this).inflate(R.layout.item_create_typelabel, null);
        }
        final WorksLabelDatabaseVoModel model = (WorksLabelDatabaseVoModel) data;
        final TextView labelNameTv = (TextView) convertView.findViewById(R.id.label_name);
        labelNameTv.setText(model.labelName);
        int index = selectedLabelIds.indexOf(""+model.id);
        if (index == -1) {
            labelNameTv.setBackgroundResource(R.drawable.background_border_all);
        } else {
            labelNameTv.setBackgroundResource(R.drawable.background_f6f6f6_border_all_ececec);
        }
        // A new listener is bound on every call, so a recycled row toggles the model it now shows
        // rather than the one it showed before.
        convertView.setOnClickListener(new LabelToggleListener(this, model, labelNameTv));
        return convertView;
    }

    void applyLabelModel(CreateTypeLabelModel model) {
        // An earlier choice passed in wins over the user's saved labels, and a blank or
        // whitespace-only string counts as no choice. Ids are not de-duplicated, so "3,3" adds "3"
        // twice, and split drops a trailing empty piece, so "3,7," yields 3 and 7.
        if (labelIds == null || labelIds.trim().length() == 0) { //如果上个页面传过来的值为null，则将用户自己的创作标签加进去
            for (WorksLabelDatabaseVoModel label : model.myLabelList) {
                selectedLabelIds.add(""+label.id);
            }
        } else { //说明之前就选择过标签
            for (String id : labelIds.split(",")) {
                selectedLabelIds.add(id);
            }
        }
        labelList.addAll(model.allLabelList);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // List.toString gives "[3, 7]"; stripping the brackets and all spaces leaves "3,7". An
        // empty selection gives an empty string.
        labelIds = selectedLabelIds.toString().replace("[", "").replace("]", "").replaceAll(" ","");
        Logger.verbose("finish labelIds：" + labelIds);
        Intent intent = new Intent();
        intent.putExtra("result", labelIds);
        setResult(resultCode, intent);
        super.finish();
    }
}
