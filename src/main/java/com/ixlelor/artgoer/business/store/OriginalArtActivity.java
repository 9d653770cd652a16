/*
 * Shows a paged two-column grid of artworks for one category, with pull-to-refresh and
 * scroll-to-load. onCreate reads "isRecommend" and "id" from the intent, builds the grid, title
 * bar and adapter over artworks, then requests the first page. loadArtworks sends pageIndex and
 * the category, and ArtListCallback delivers the results to showArtworks, which either replaces or
 * appends them depending on reset. Each cell shows a name, an "author | material" line, a price
 * label chosen by sellType, an audio icon when workAudio is set, and a thumbnail whose URL is
 * sized from dp measurements.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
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
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.frame.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 原创艺术
 */
public class OriginalArtActivity extends BaseArtActivity implements ItemViewFactory {

	protected GridViewWithHeaderAndFooter gridView;
	protected PullToRefreshGridViewWithHeaderAndFooter pullGridContainer;
	private EmptyViewListAdapter adapter;
	/**
	 * Backing list for the adapter. showArtworks clears or appends to this same instance, so the
	 * adapter's reference stays valid.
	 */
	private ArrayList<ExhibitWorkVoModel> artworks;
	private String recommendFlag;
	/**
	 * Current page number sent with each request. showArtworks steps it back when a later page
	 * comes back empty.
	 */
	int pageIndex = 1;
	/**
	 * Category id taken from the "id" extra, with a default used when the extra is missing.
	 */
	private int itemId;

	/**
	 * next is only passed on to ArtListCallback. The page requested is whatever pageIndex holds at
	 * the moment of the call.
	 */
	void loadArtworks(final boolean next) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getGoodsByCategoryUrl(itemId, recommendFlag);
		params.normalizePageIndex(pageIndex);
		Logger.verbose("原创艺术列表:" + url + "?" + params.toString());
		ArtListCallback callback = new ArtListCallback(this, next);
		HttpHelper.getClient().get(url, params, callback);
	}

	private void initGridView() {
		pullGridContainer = (PullToRefreshGridViewWithHeaderAndFooter) findViewById(R.id.itemlist);

		// 去掉gridView选中色
		gridView = pullGridContainer.getRefreshableView();
		gridView.setNumColumns(2);
		gridView.setSelector(new ColorDrawable(0));
		gridView.setHorizontalSpacing(DisplayUtil.dp2px(this, 3.0F));

		pullGridContainer.setPullLoadEnabled(false);
		// Pull-down refresh and load-on-scroll are both on, and ArtRefreshListener receives both
		// kinds of event.
		pullGridContainer.setPullRefreshEnabled(true);
		pullGridContainer.setScrollLoadEnabled(true);

		ArtRefreshListener refreshListener = new ArtRefreshListener(this);
		pullGridContainer.setOnRefreshListener(refreshListener);
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("原创艺术");
		titleBar.setLeftButton(R.drawable.btn_back, new ArtBackClickListener(this));
	}

	private void initAdapter() {
		artworks = new ArrayList<ExhibitWorkVoModel>();
		adapter = new EmptyViewListAdapter(this, artworks, this);
		gridView.setAdapter(adapter);
	}

	/**
	 * Appends image-processing options to the picture URL so the server returns a webp thumbnail
	 * sized for the cell at quality 90. For example, if dp2px returns 651 and 555, the result is
	 * url + "?imageMogr2/format/webp/thumbnail/651x555/quality/90".
	 */
	private String buildThumbnailUrl(String url) {
		int itemImgW = DisplayUtil.dp2px(this, 217.0F);
		int itemImgH = DisplayUtil.dp2px(this, 185.0F);
		String resultUrl = new StringBuilder().append(url).append("?imageMogr2/format/webp/").append("thumbnail/")
				.append(itemImgW).append("x").append(itemImgH).append("/")
				.append("quality/90").toString();
		return resultUrl;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {

		ExhibitWorkVoModel artInfo = (ExhibitWorkVoModel) item;

		ArtViewHolder cacheViewHolder;
		if (convertView == null) {
			// Cell views are looked up once per inflated view and kept on the holder. Recycled
			// views reuse them through the tag.
			convertView = LayoutInflater.from(this).inflate(R.layout.item_original_art, null, false);
			cacheViewHolder = new ArtViewHolder(this);

			cacheViewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			cacheViewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
			cacheViewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
			// 小喇叭
			cacheViewHolder.speckView = (ImageView) convertView.findViewById(R.id.icon_speck);
			// 作者/类型
			cacheViewHolder.worksView = (TextView) convertView.findViewById(R.id.workstext);
			convertView.setTag(cacheViewHolder);
		} else {
			cacheViewHolder = (ArtViewHolder) convertView.getTag();
		}
		StringBuffer worksText = new StringBuffer();
		// 作者
		appendPart(worksText, artInfo.author);
		// 类型
		appendPart(worksText, artInfo.worksMaterial);
		cacheViewHolder.worksView.setText(worksText);
		// Visibility is reset first because a recycled cell may have been hidden by a previous
		// item with sellType "1" and a zero price.
		cacheViewHolder.priceView.setVisibility(View.VISIBLE);
		cacheViewHolder.nameView.setText(artInfo.workName);

		// sellType selects the label. Null or "0" gives "非卖品". "1" gives the price, or, when the
		// price is 0, a hidden label that still keeps its space. "2" gives "私洽", and "3" or "4"
		// give "已售".
		if (artInfo.sellType == null || "0".equals(artInfo.sellType)) {
			cacheViewHolder.priceView.setText("非卖品");
		}

		// 固定价格
		if ("1".equals(artInfo.sellType)) {
			// 判断不定价
			if (artInfo.sellPrice == 0) {
				cacheViewHolder.priceView.setVisibility(View.INVISIBLE);
			} else {
				cacheViewHolder.priceView.setText("¥ " + artInfo.sellPrice);
			}
		}

		// 议价
		if ("2".equals(artInfo.sellType)) {
			cacheViewHolder.priceView.setText("私洽");
		}
		if ("3".equals(artInfo.sellType) || "4".equals(artInfo.sellType)) {
			cacheViewHolder.priceView.setText("已售");
		}

		// The speaker icon appears only for works with a non-empty workAudio.
		if (StringUtils.isEmpty(artInfo.workAudio)) {
			cacheViewHolder.speckView.setVisibility(View.GONE);
		} else {
			cacheViewHolder.speckView.setVisibility(View.VISIBLE);
		}

		ImageLoader.getInstance().displayImage(buildThumbnailUrl(artInfo.worksPic), cacheViewHolder.imageView,
				ArtGoerApplication.getArgbDisplayOptions(), null);

		convertView.setOnClickListener(new ArtItemClickListener(this, artInfo));
		return convertView;
	}

	/**
	 * Adds part to buffer with " | " between parts and skips empty or blank parts. For author "A"
	 * and material "oil" the text becomes "A | oil"; with a blank author it is just "oil".
	 */
	public void appendPart(StringBuffer buffer, String part) {
		if (!StringUtils.isEmptyTrim(part) && part != null) {
			if (buffer.length() > 0) {
				buffer.append(" | ");
			}
			buffer.append(part);
		}
	}

	/**
	 * Applies one page of results: reset clears the list first, and a non-empty page is appended.
	 * An empty page with reset shows "暂无数据". An empty page without reset rolls pageIndex back by
	 * one, never below 1, and tells the container there is nothing more to load; for example,
	 * pageIndex 3 becomes 2.
	 */
	public void showArtworks(List<ExhibitWorkVoModel> artworks, boolean reset) {
		if (reset) {
			this.artworks.clear();
		}
		boolean hasData = artworks != null && artworks.size() > 0;
		if (hasData) {
			this.artworks.addAll(artworks);
		} else if (reset) {
			showEmptyText("暂无数据");
		}
		adapter.notifyDataSetChanged();
		// Any data, or any reset, ends here and leaves pageIndex and the has-more flag untouched.
		if (hasData || reset) {
			return;
		}

		if (pageIndex > 1) {
			pageIndex--;
		} else {
			pageIndex = 1;
		}
		pullGridContainer.setHasMoreData(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_list_page);
		Intent intent = getIntent();
		recommendFlag = intent.getStringExtra("isRecommend");
		itemId = intent.getIntExtra("id", 10);
		initGridView();
		// The loading indicator is shown before the first request goes out.
		showLoadingItem();
		initTitleBar();
		initAdapter();
		loadArtworks(true);
	}

}
