/*
 * Lets the user pick up to three work labels, counting both tags chosen from a server-provided
 * list and space-separated custom words typed into a field. Selections are read from and written
 * back to the shared PublishWorksHelper.worksInfo, so the publishing flow sees the result once
 * this screen finishes. Fetched labels are drawn as tappable views in a flow layout, and any label
 * whose id already appears in worksLabelId is marked selected. The label list can be cached in
 * SharedPreferences as JSON and loaded back from there.
 */
package com.ixlelor.artgoer.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.PublishWorksHelper;
import com.ixlelor.artgoer.business.viewhelper.WorkPublishInfo;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WorksLabelActivity extends BaseArtActivity{

	private ArtFlowLayout labelContainer;
	Gson gson  = new Gson();
	private WorkPublishInfo publishInfo;
	private List<WorksLabelDatabaseVoModel> labels;
	private EditText labelInput;
	/**
	 * Labels currently ticked, in tick order; package-private so item click listeners can change
	 * it, and created in initViews, which must run before showLabels.
	 */
	List<WorksLabelDatabaseVoModel> selectedLabels;
	
	/**
	 * Each view carries its label as its tag and gets a click listener bound to that same label.
	 */
	private View createLabelView(final WorksLabelDatabaseVoModel label) {
		View labelView = getLayoutInflater().inflate(R.layout.item_text_filter, null, false);
		TextView textView = (TextView) labelView.findViewById(R.id.TypeName);
		textView.setText(label.labelName);
		labelView.setTag(label);
		bindLabelClick(labelView, label);
		return labelView;
	}
	
	private void bindLabelClick(View labelView, final WorksLabelDatabaseVoModel label) {
		labelView.setOnClickListener(new WorksLabelItemClickListener(this, label));
	}

	void showLabels(List<WorksLabelDatabaseVoModel> labels) {
		this.labels = labels;
		// The selection is rebuilt only from worksLabelId, so ticks that were never submitted are
		// dropped.
		selectedLabels.clear();
		for (WorksLabelDatabaseVoModel label : this.labels) {
			View labelView = createLabelView(label);
			// worksLabelId ends with a comma, so prefixing one wraps every id in commas: "4,12,"
			// becomes ",4,12,", which matches ",12," but not ",1,".
			if (publishInfo.worksLabelId != null && ("," + publishInfo.worksLabelId).contains("," + label.id + ",")) {
				labelView.findViewById(R.id.TypeImage).setVisibility(View.VISIBLE);
				selectedLabels.add(label);
			}
			labelContainer.addView(labelView);
		}
	}
	
	private void initTitleBar(){
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("");
		titleBar.setLeftButton(R.drawable.btn_back, new WorksLabelBackClickListener(this));
		titleBar.setRightButton("", new WorksLabelConfirmClickListener(this));
	}

	/**
	 * Returns ids then names, each comma-terminated in selection order, e.g. {"4,12,",
	 * "Oil,Sketch,"}; an empty selection gives two empty strings.
	 */
	private String[] collectSelectedLabels() {
		StringBuilder labelIds = new StringBuilder();
		StringBuilder labels = new StringBuilder();
		for (WorksLabelDatabaseVoModel label : selectedLabels) {
			labels.append(label.labelName).append(",");
			labelIds.append(label.id).append(",");
		}
		return new String[] {labelIds.toString(), labels.toString()};
	}

	private void initViews() {
		labelContainer = (ArtFlowLayout) findViewById(R.id.timelist);
		labelInput = (EditText) findViewById(R.id.work_labels);
		labelInput.setText(publishInfo.customWorksLabel);
		selectedLabels = new ArrayList<WorksLabelDatabaseVoModel>();
	}

	private void loadLabels() {
		ApiRequestParams params = new ApiRequestParams();
		final String labelListUrl = params.getWorksLabelDatabaseUrl();
		WorksLabelResponseHandler responseHandler = new WorksLabelResponseHandler(this);
		HttpHelper.getClient().get(labelListUrl, params, responseHandler);
	}
	
	final List<WorksLabelDatabaseVoModel> loadCachedLabels() {
		// A missing or empty entry yields a new empty list rather than null.
		SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences("worksLabel", Activity.MODE_PRIVATE);
		String json = sp.getString("worksLabel_json", null);
		List<WorksLabelDatabaseVoModel> labels;
		if (json != null && json.length() > 0) {
			Type type = new WorksLabelListTypeToken(this).getType();
			labels = gson.fromJson(json, type);
		} else {
			labels = new ArrayList<WorksLabelDatabaseVoModel>();
		}
		return labels;
	}

	public void cacheLabels(List<WorksLabelDatabaseVoModel> list) {
		SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences("worksLabel", Activity.MODE_PRIVATE);
		String json = gson.toJson(list);
		// commit writes synchronously, so the cache is stored before this returns.
		sp.edit().putString("worksLabel_json", json).commit();
	}
	
	public void submitLabels() {
		// Runs of whitespace collapse to one space, so "oil   ink" counts as two custom labels;
		// with two ticks that makes four, which is rejected and leaves worksInfo unchanged.
		String value = labelInput.getText().toString().trim().replaceAll("\\s+", " ");
		int totalSelected = selectedLabels.size();
		if (value.length() != 0) {
			String[] array = value.split(" ");
			totalSelected += array.length;
		}

		if (totalSelected > 3) {
			ToastUtil.show(getApplicationContext(), " 标签总数不能超过三个 ");
			return;
		}
		String[] labels = collectSelectedLabels();
		publishInfo.worksLabelId = labels[0];
		publishInfo.worksLabel = labels[1];
		publishInfo.customWorksLabel = value;
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// publishInfo must be set before initViews, which reads its custom label into the input.
		publishInfo = PublishWorksHelper.worksInfo;
		
		setContentView(R.layout.act_works_label);
		initTitleBar();
		initViews();
		loadLabels();
	}
	
}
