/*
 * Shows an artist's topics in a sticky pull-to-refresh list: a header spacer row, a publish-topic
 * row, then one row per topic. loadTopics requests one page for artistId and pageNumber.
 * TopicResponseHandler passes the parsed list back to addTopics, which rebuilds the list on page 1
 * and appends to it on later pages. pageNumber is shared state that TopicRefreshListener,
 * TopicRefreshTask and loadData set before each request. onCreateView must create the topics list
 * before initViews, because initAdapter builds the adapter over that list.
 */
package com.ixlelor.artgoer.business.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.DelegatingListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ItemRemovedListener;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHelper2;
import com.ixlelor.artgoer.core.intf.ItemAdapter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ArtistTopicFragment extends BaseStickyListFragment implements ItemRemovedListener,ItemAdapter {

	/**
	 * The page to request next: 1 makes the response replace the list, and any higher value
	 * appends to it.
	 */
	int pageNumber = 1;

	private int artistId = 0;
	private List<TopicSecondModel> topics;
	private DelegatingListAdapter adapter;
	private Runnable refreshTask = new TopicRefreshTask(this);

	/**
	 * A null list on a later page, or an empty list on any page, marks the list as having no more
	 * data. A null list on page 1 leaves the old rows in place. Example: page 1 with 5 topics
	 * gives 7 entries, 2 placeholders plus 5.
	 */
	void addTopics(List<TopicSecondModel> topicList) {
		if (topicList != null && pageNumber == 1) {
			topics.clear();
			// placeholders for the header row and the publish row
			topics.add(new TopicSecondModel());
			topics.add(new TopicSecondModel());
		}

		if (topicList != null && topicList.size() > 0) {
			topics.addAll(topicList);
		} else {
			listView.setHasMoreData(false);
		}
		adapter.notifyDataSetChanged();

		if (topics.size() == 0) {
		}
	}

	private void initViews() {
		initAdapter();
		listView.setOnRefreshListener(new TopicRefreshListener(this));
		stickyList.setDivider(new ColorDrawable(Color.WHITE));
		stickyList.setDividerHeight(20);
	}

	/**
	 * addTopics and onItemRemoved change the topics list passed here, then call
	 * notifyDataSetChanged on this adapter.
	 */
	private void initAdapter() {
		adapter = new DelegatingListAdapter(context, topics, this);
		stickyList.setAdapter(adapter);
	}

	final void loadTopics() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getArtistStatusUrl(artistId);
		// The page index is read from pageNumber when this runs, so every caller sets pageNumber
		// first.
		params.normalizePageIndex(pageNumber);
		Logger.verbose("动态数据：" + url + "?" + params.toString());

		AsyncHttpResponseHandler responseHandler = new TopicResponseHandler(this);
		HttpHelper.getClient().get(url, params, responseHandler);
	}

	
	@Override
	protected void loadData() {
		// adapter is null only before initViews has run; after that, every loadData starts again
		// from page 1.
		if (adapter != null) {
			pageNumber = 1;
		}
		loadTopics();
		super.loadData();
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0 and 1 line up with the two placeholder models at the front of topics; every
		// later position is a topic row.
		if (position == 0)
			return 0;
		else if (position == 1)
			return 1;
		else
			return 2;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,Object item) {
		int itemViewType = getItemViewType(position);
		if (itemViewType == 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.stick_refresh_top_item, null, false);
			}
			RelativeLayout contentPanel = (RelativeLayout) convertView.findViewById(R.id.xlistview_header_content);
			// The content panel's height is reapplied on each bind from the shared
			// ArtsHomeActivity.stickyHeight.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, ArtsHomeActivity.stickyHeight);
			contentPanel.setLayoutParams(params);
		} else if (itemViewType == 1) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_artwork_send, null, false);
			}

			TextView detailTx = (TextView) convertView.findViewById(R.id.item_title);
			ImageView btn = (ImageView) convertView.findViewById(R.id.item_send_work);
			RelativeLayout sendWork = (RelativeLayout) convertView.findViewById(R.id.send_work);
			detailTx.setText("发布话题");
			btn.setOnClickListener(new PublishTopicClickListener(this));

			// Only the artist viewing their own page sees the publish row. For anyone else it is
			// collapsed to zero height rather than removed, so the later positions do not shift.
			if (UserInfoModel.getInstance().getId() != artistId) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 0);
				sendWork.setLayoutParams(params);
			}

		} else {
			TopicViewHelper2 viewHelper=null;
			// A newly inflated row gets one TopicViewHelper2, kept as its tag; recycled views
			// reuse that helper and are only rebound.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_huati_style_3, null, false);
				viewHelper = new TopicViewHelper2(context, convertView);
				convertView.setTag(viewHelper);
			} else {
				viewHelper = (TopicViewHelper2) convertView.getTag();
			}

			TopicSecondModel topicModel = (TopicSecondModel) item;

			// A new listener is made on every bind and captures this row's model, so a recycled
			// view opens the topic it now shows.
			convertView.setOnClickListener(new TopicItemClickListener(this,topicModel));

			// With this fragment as the listener, a topic removed through the helper reaches
			// onItemRemoved with its position.
			viewHelper.setListener(this);
			viewHelper.setClickListener(new EmptyClickListener(this));
			viewHelper.bind(topicModel, artistId,position);
		}
		return convertView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		Bundle bundle = getArguments();
		// getInt yields 0 when the key is absent, which is also artistId's starting value.
		artistId = bundle.getInt("artistId");

		topics = new ArrayList<TopicSecondModel>();
		initViews();
		// The first page is requested 500 ms later by refreshTask, which resets pageNumber to 1
		// and calls loadTopics.
		handler.postDelayed(refreshTask, 500);

		return rootView;
	}

	@Override
	public void onItemRemoved(int position) {
		// The position is used directly as an index into topics, counting the two placeholders.
		topics.remove(position);
		adapter.notifyDataSetChanged();
	}

}
