/*
 * Lets the user pick one crowdsourcing category from a grid. onCreate reads the current choice
 * from the intent's "labelIds" extra, then loadLabels fetches the categories, and
 * CrowdsourcingTypeResponseHandler passes them through the static refreshLabels accessor, which
 * marks the entry whose id matches and records its name and position. Item taps go to
 * TypeItemClickListener together with the row's position, and the title bar's confirm button goes
 * to CrowdsourcingTypeListConfirmListener. selectedPosition, selectedName and labelIds are
 * package-visible state that these listeners can read.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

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
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

import java.util.ArrayList;
import java.util.List;

public class CrowdsourcingTypeListActivity extends BaseArtActivity implements ItemViewFactory
{
    EmptyViewListAdapter adapter;

    List<WorksLabelDatabaseVoModel> labels;
    /**
     * -1 means that no category has been selected yet.
     */
    int selectedPosition = -1;
    /**
     * 0 means the caller passed no preselected category.
     */
    int labelIds = 0;
    String selectedName = "";
    int requestCode = 10013;

    // Accessor used by the response handler
    static void refreshLabels(CrowdsourcingTypeListActivity activity, List list)
    {
        activity.refreshLabels(list);
    }

    private void refreshLabels(List<WorksLabelDatabaseVoModel> updateLabels)
    {
        // Cleared first so each reply replaces the grid's contents.
        labels.clear();
        // When labelIds is 0, the isCheck flags are kept as they arrived.
        if (labelIds != 0)
        {
            for (int i = 0; i < updateLabels.size(); i++)
            {
                // labelIds is boxed to an Integer here, so the match holds only when id is an
                // Integer of the same value. When several entries match, the last one wins for
                // selectedName and selectedPosition; when none match, both keep their earlier
                // values.
                if (updateLabels.get(i).id.equals(labelIds))
                {
                    updateLabels.get(i).isCheck = true;
                    selectedName = updateLabels.get(i).catagoryName;
                    selectedPosition = i;
                }
                else
                {
                    updateLabels.get(i).isCheck = false;
                }
            }
        }
        labels.addAll(updateLabels);
        adapter.notifyDataSetChanged();
    }

    private void initAdapter()
    {
        labels = new ArrayList<WorksLabelDatabaseVoModel>();
        GridView typeGrid = (GridView) findViewById(R.id.mygridview);
        adapter = new EmptyViewListAdapter(this, labels, this);
        typeGrid.setAdapter(adapter);
    }

    private void loadLabels()
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCrowdsourcingCategoryListUrl();
        Logger.verbose("类别标签：" + url + "?" + params.toString());
        HttpHelper.get(url, params, new CrowdsourcingTypeResponseHandler(this));
    }

    /**
     * Views are reused without a holder, so label_name is looked up on every call, and the
     * background reflects the checked state.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object data)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_create_typelabel, null);
        }
        WorksLabelDatabaseVoModel label = (WorksLabelDatabaseVoModel) data;
        TextView labelView = (TextView) convertView.findViewById(R.id.label_name);
        labelView.setText(label.catagoryName);
        if (labels.get(position).isCheck)
        {
            labelView.setBackgroundResource(R.drawable.background_f6f6f6_border_all_ececec);
        }
        else
        {
            labelView.setBackgroundResource(R.drawable.background_border_all);
        }
        // A new listener carrying the current position is set on every call, so a recycled view
        // always reports the position it now shows.
        convertView.setOnClickListener(new TypeItemClickListener(this, position));
        return convertView;
    }

    public void initTitleBar()
    {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("选择类别");
        titleBar.setLeftButton(R.drawable.btn_back, new CrowdsourcingTypeListBackListener(this));
        titleBar.setRightButton("确定", new CrowdsourcingTypeListConfirmListener(this));
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_typelabel);

        initTitleBar();
        initAdapter();

        // Read after the grid exists but before loadLabels, so refreshLabels sees the preselected
        // id.
        labelIds = getIntent().getIntExtra("labelIds", 0);
        Logger.verbose("onCreate labelIds：" + labelIds);
        loadLabels();

    }
}
