/*
 * A paged, pull-to-refresh list of 艺术购 topics. onCreate builds a one-column grid over topicList
 * and sends the first request. fetchTopics sends the page held in page, and HomeBuyTopicHandler's
 * result is merged by onTopicsLoaded, which then tells the adapter. Taps go through
 * HomeBuyItemClickListener to the open methods and markTopicRead, while getItemView draws each
 * row. topicList is the one list that the adapter and the click handling both read, so it is
 * cleared and refilled in place.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.TopicExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术购：首页“艺术购”入口打开的专题列表（展览、专题、活动、营销专题、直播间、话题、商品专题、
 * 画廊），下拉刷新，上拉加载下一页；点一项按它的 topicType 打开对应界面（HomeBuyItemClickListener）。
 */
public class HomeBuyActivity extends BaseArtActivity implements ItemViewFactory {

	PullToRefreshGridViewWithHeaderAndFooter pullRefreshGrid;

	/**
	 * The page number of the latest request. It starts at 1 and steps back in onTopicsLoaded when
	 * a later page comes back empty.
	 */
	int page = 1;

	List<TopicVoModel> topicList;

	private EmptyViewListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home_buy);
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("艺术购");
		titleBar.setLeftButton(R.drawable.btn_back, new HomeBuyCloseListener(this));

		pullRefreshGrid = (PullToRefreshGridViewWithHeaderAndFooter) findViewById(R.id.itemlist);
		GridViewWithHeaderAndFooter gridView = pullRefreshGrid.getRefreshableView();
		gridView.setNumColumns(1);
		// A transparent selector, so a pressed row shows no highlight.
		gridView.setSelector(new ColorDrawable(0));
		// Only pulling down refreshes. The next page is loaded by scrolling to the end
		// (setScrollLoadEnabled) rather than by pulling up.
		pullRefreshGrid.setPullLoadEnabled(false);
		pullRefreshGrid.setPullRefreshEnabled(true);
		pullRefreshGrid.setScrollLoadEnabled(true);
		pullRefreshGrid.setOnRefreshListener(new HomeBuyRefreshListener(this));

		topicList = new ArrayList<TopicVoModel>();
		// The adapter draws every row through this activity's getItemView.
		adapter = new EmptyViewListAdapter(this, topicList, this);
		gridView.setAdapter(adapter);
		// The grid has no header, so the clicked position indexes topicList directly.
		gridView.setOnItemClickListener(new HomeBuyItemClickListener(this));

		// Shown before the first request is sent; onTopicsLoaded shows 暂无数据 if that first page is
		// empty.
		showLoadingItem();
		fetchTopics(true);
	}

	/** Asks for the page held in page; refresh replaces the list, otherwise the page is added. */
	void fetchTopics(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getArtBuy();
		params.normalizePageIndex(page);
		Logger.verbose("艺术购：" + url + "?" + params.toString());
		HttpHelper.getClient().get(url, params, new HomeBuyTopicHandler(this, refresh));
	}

	void onTopicsLoaded(List<TopicVoModel> list, boolean refresh) {
		// A refresh clears first, so the new first page is not appended after the old rows.
		if (refresh) {
			topicList.clear();
		}
		topicList.addAll(list);
		// Example: a refresh returning 0 topics leaves topicList empty and shows 暂无数据; a refresh
		// returning 5 leaves exactly those 5.
		if (refresh && list.size() == 0) {
			showEmptyText("暂无数据");
		}
		// An empty later page is the end: page steps back and loading more stops.
		if (!refresh && list.size() == 0) {
			// The conditional keeps page at 1 or more.
			page = page > 1 ? page - 1 : 1;
			pullRefreshGrid.setHasMoreData(false);
		}
		adapter.notifyDataSetChanged();
	}

	/** Fetches the topic's detail, which the server counts as read. */
	void markTopicRead(Integer topicId) {
		ApiRequestParams params = new ApiRequestParams();
		executeRequest(params.getTopicDetailUrl(topicId), params, 1);
	}

	/** Sends the request; ReloadActionHandler sends it again up to retryCount times on failure. */
	void executeRequest(String url, ApiRequestParams params, int retryCount) {
		HttpHelper.getClient().get(url, params, new ReloadActionHandler(this, retryCount, url, params));
	}

	/** 活动页 */
	void openDetail(TopicVoModel topic) {
		TopicExtra web = new TopicExtra();
		web.model = topic;
		ActivityNavigator.openHuoDong(this, web);
	}

	/** 营销专题 */
	void openTopic(TopicVoModel topic) {
		ActivityNavigator.openRichText(this, topic.id, topic.scourceTable, topic.scourceType, topic.marketingDesc);
	}

	/** 直播间：要登录；直播中打开直播，否则打开直播结束页（LiveRoomHandler） */
	void openLiveRoom(TopicVoModel topic) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(this);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			String url = params.getLiveVideoDetailUrl(topic.businessId);
			Logger.verbose("直播房间数据:" + url + "?" + params.toString());
			HttpHelper.getClient().get(url, params, new LiveRoomHandler(this));
		}
	}

	/** 话题 */
	void openTopicById(TopicVoModel topic) {
		ActivityNavigator.openHuatiHomeDefault(this, topic.id);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object itemObj) {
		TopicVoModel topic = (TopicVoModel) itemObj;
		// Rows are recycled: a view is inflated only when none is handed back, and the name and
		// picture are bound again every time.
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.item_home_buy, null, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(topic.topicName);
		// Type 100 is a gallery and shows the gallery's picture when the gallery came with it.
		String pic = topic.topicType != 100 || topic.gallery == null ? topic.topicPic : topic.gallery.galleryPic;
		// Example: topicType 100 with a gallery uses gallery.galleryPic; type 100 with a null
		// gallery, or any other type, uses topicPic. Either way the picture is requested as a 750
		// by 450 thumbnail.
		ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(pic, 750, 450), image,
				ArtGoerApplication.getArgbDisplayOptions(), null);
		return convertView;
	}
}
