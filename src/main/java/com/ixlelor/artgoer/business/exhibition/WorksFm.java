/*
 * Fragment that shows a list of works in a StaggeredGridView, or calls the empty-view helpers with
 * emptyText when the list is null or empty. If works is already set when onCreateView runs, the
 * grid is built from it right away, and each later setWorks call rebuilds it. The fragment
 * registers itself with the grid for the a(h) callback, which sets the grid height to h.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.etsy.android.grid.StaggeredGridView;
import com.etsy.android.grid.p;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import java.util.List;

@SuppressLint("ValidFragment")
public class WorksFm extends BaseFragment implements p {
	private StaggeredGridView gridView;
	private LinearLayout commentsView;
	private ExhibitionWorkAdapter adapter;
	List<ExhibitWorkVoModel> works;
	private int gridHeight = 0;
	private Context context;
	private final String emptyText = "此人尚无喜欢，不代表TA没有爱";
	
	public WorksFm() {
		super();
	}
	
	public WorksFm(Context context) {
		// Only this constructor sets context, which updateGrid needs.
		this.context = context;
	}
	
	private void initViews() {
		gridView = (StaggeredGridView) rootView.findViewById(R.id.grid_view);
		commentsView = (LinearLayout) rootView.findViewById(R.id.comments);
		gridView.setOnCalcuteOverListener(this);
		gridView.setOnItemClickListener(new WorksFragmentItemClickListener(
				this));
	}
	
	private void updateGrid() {
		adapter = new ExhibitionWorkAdapter(context, works,
				DisplayUtil.getScreenWidth((Activity) context) / 2);
		if (gridView != null) {
			gridView.setAdapter(adapter);
			ViewGroup.LayoutParams lp = gridView.getLayoutParams();
			// This fixed height of 60000 stays until a(h) sets a measured height.
			lp.height = 60000;
			gridView.setLayoutParams(lp);
		}
	}
	
	@Override
	public void a(int h) {
		ViewGroup.LayoutParams lp = gridView.getLayoutParams();
		lp.height = h;
		// gridHeight keeps the last height h that was given.
		gridHeight = h;
		gridView.setLayoutParams(lp);
	}
	
	public void setWorks(List<ExhibitWorkVoModel> works) {
		this.works = works;
		// A non-empty list rebuilds the grid, and a null or empty one shows emptyText. Both paths
		// use commentsView, so this must not run before onCreateView.
		if (works != null && works.size() > 0) {
			commentsView.setVisibility(View.GONE);
			updateGrid();
		}
		else {
			commentsView.setVisibility(View.GONE);
			setEmptyText(emptyText);
			showEmptyView();
		}
	}
	
	/** A refresh: the new works replace the shown ones. */
	public void updateDate(List<ExhibitWorkVoModel> works) {
		setWorks(works);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_works, container, false);
		
		initViews();
		if (works != null) {
			updateGrid();
		}
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
