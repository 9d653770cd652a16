/*
 * Builds the home banner slider from a list of topics and routes banner taps by topic type.
 * loadBanners sends the banner request through fetchBanner to HomeBannerResponseHandler, passing
 * the resume flag along. showTopics rebuilds the slides and records each slide's index in its
 * bundle. onSliderClick maps that index back into the stored topics list to report the view and
 * open the matching screen. Auto-cycling starts in onResume and stops in onStop and onDetach.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderLayout.PresetIndicators;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.TopicExtra;

import java.util.List;

public class HomeBannerFm extends BaseFragment implements OnSliderClickListener {

	protected SliderLayout slider;
	protected View bannerView;
	/**
	 * List last passed to showTopics; slide bundle indexes point into it.
	 */
	protected List<TopicVoModel> topics;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_index_home, null, false);
		// The banner layout is inflated separately from rootView with no parent, and the slider is
		// looked up in it.
		bannerView = inflater.inflate(R.layout.banner_layout, null, false);
		initSlider();
		return rootView;
	}

	protected void loadBanners(boolean resume) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getHomeBannerUrl();
		Logger.debug("首页banner：" + url + "?" + params.toString());
		fetchBanner(url, params, 1, resume);
	}

	private void loadTopic(int topicId) {
		ApiRequestParams params = new ApiRequestParams();
		fetch(params.getTopicDetailUrl(topicId), params, 1);
	}

	/**
	 * 获取专题，展览详情
	 * 
	 */
	final void fetch(final String url, final ApiRequestParams params, int type) {
		// The handler also receives the url and params along with the type.
		ReloadResponseHandler asyncHttp = new ReloadResponseHandler(this, type, url, params);
		HttpHelper.getClient().get(url, params, asyncHttp);
	}

	final void fetchBanner(final String url, final ApiRequestParams params, int type, boolean resume) {
		HomeBannerResponseHandler asyncHttp = new HomeBannerResponseHandler(this, type, url, params, resume);
		HttpHelper.getClient().get(url, params, asyncHttp);
	}

	/**
	 * 统计专题点击次数
	 * 
	 * @param topicId
	 */
	private void reportTopicView(int topicId) {
		ApiRequestParams params = new ApiRequestParams();
		// Posts only the topic id; the LogResponseHandler reply does not affect the navigation
		// that follows in onSliderClick.
		params.put("topicId", topicId);
		String url = params.getCountBannerViewerNumUrl();
		LogResponseHandler handler = new LogResponseHandler(this);
		HttpHelper.getClient().post(url, params, handler);
	}

	private void openTopicPage(TopicVoModel topic) {
		TopicExtra web = new TopicExtra();
		web.model = topic;
		ActivityNavigator.openHuoDong(activity, web);
	}

	private void openTopic(TopicVoModel topic) {
		ActivityNavigator.openHuatiHomeDefault(activity, topic.id);
	}

	private void initSlider() {
		slider = (SliderLayout) bannerView.findViewById(R.id.slider);
	}

	private void openLiveRoom(final TopicVoModel topic) {
		// A user who is not logged in is sent to the login screen, and no room data is requested.
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(activity);
		} else {
			ApiRequestParams params = new ApiRequestParams();
			// The query string is appended to the URL directly, so the get call below passes no
			// separate params.
			String url = params.getLiveVideoDetailUrl(topic.businessId) + "?" + params.toString();
			Logger.debug("直播房间数据:" + url + "?" + params.toString());
			HttpHelper.getClient().get(url, new TopicDetailHandler(this));
		}
	}

	/**
	 * 营销专题
	 */
	public void openMarketingTopic(TopicVoModel topic) {
		ActivityNavigator.openRichText(activity, topic.id,topic.scourceTable,topic.scourceType,topic.marketingDesc);
	}

	protected void showTopics(List<TopicVoModel> result, boolean resume) {
		topics = result;
		// Old slides are always cleared, so a repeat call replaces the banner rather than adding
		// to it.
		slider.removeAllSliders();
		// At most nine slides are shown; for example, 12 topics give 9 slides and 4 topics give 4.
		int count = result.size() > 9 ? 9 : result.size();
		for (int i = 0; i < count; i++) {
			TextSliderView textSliderView = new TextSliderView(activity);
			// Type 100 entries take their image from gallery.galleryPic when gallery is present,
			// and fall back to topicPic otherwise, as the click handler also checks it.
			String url = result.get(i).topicType != 100 || result.get(i).gallery == null ? ArtGoerApplication.buildThumbnailUrl(result.get(i).topicPic, 750,
					450) : ArtGoerApplication.buildThumbnailUrl(result.get(i).gallery.galleryPic, 750, 450);
			// Each slide shows the topic name and a 750 by 450 thumbnail, cropped to fill.
			textSliderView.description(result.get(i).topicName).image(url).setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(this);
			textSliderView.bundle(new Bundle());
			// The slide stores its list index, which onSliderClick reads back to find the topic;
			// since count never exceeds the list size, the index is always in range.
			textSliderView.getBundle().putInt("extra", i);
			slider.addSlider(textSliderView);

		}
		// Transformer and indicator are configured only on the first build; a resume refresh keeps
		// the existing setup.
		if (!resume) {
			slider.setPresetTransformer(Transformer.Default);
			slider.setPresetIndicator(PresetIndicators.Center_Bottom);
			slider.setCustomIndicator((PagerIndicator) bannerView.findViewById(R.id.custom_indicator));
			slider.getPagerIndicator().setIndicatorStyleResource(R.drawable.selected_point, R.drawable.selectedun_point);
		}

		if (count == 0) {
			ViewGroup.LayoutParams param = slider.getLayoutParams();
			// With no topics the slider collapses to zero height instead of showing an empty
			// banner.
			param.height = 0;

			slider.setLayoutParams(param);
		} else {
			if (!resume) {
				slider.setCurrentPosition(0);
				slider.setDuration(8000);
			}
			ViewGroup.LayoutParams param = slider.getLayoutParams();
			// Height is three fifths of the screen width, the same 5:3 ratio as the 750 by 450
			// thumbnails; a 1080-pixel-wide screen gives 648.
			param.height = DisplayUtil.getScreenWidth(activity) * 3 / 5;
			slider.setLayoutParams(param);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (slider != null) {
			slider.stopAutoCycle();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (slider != null) {
			slider.startAutoCycle();
		}
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
        AnalyticsUtil.onEventByResIds(activity, R.string.um4_2_0_baidu_click_1, R.string.um4_2_0_baidu_click_1_str);
		// The index was put in the bundle by showTopics and selects the entry from the topics
		// list.
		final int index = slider.getBundle().getInt("extra");
		final TopicVoModel topic = topics.get(index);
		// 专题点击次数打点
		AnalyticsUtil.onEventByResId(activity, R.string.um_home_banner);
		// Every tap is reported, including taps on types that open nothing.
		reportTopicView(topic.id);
		switch (topic.topicType) {
		case 1:
			// Types 1 and 2 also fetch the topic details before opening their screens.
			loadTopic(topic.id);
			ActivityNavigator.openExhibitionDetail(activity, topic.businessId,"");
			break;
		case 2:
			loadTopic(topic.id);
			ActivityNavigator.openSpecialExhibition(activity, topic.id, topic.topicName);
			break;
		case 3: // 活动页
			openTopicPage(topic);

			break;
		case 4:// 营销专题
			openMarketingTopic(topic);
			break;
		case 5:
			openTopic(topic);
			break;
		case 6:// 直播间
			openLiveRoom(topic);
			break;
		case 7:// 营销专题
			ActivityNavigator.openSpecial(activity, topic.businessId, topic.topicName);
			break;
		case 8:// 直播人
			LiveOnfferLine o = new LiveOnfferLine();
			// The business id is converted to a string to serve as the live user's id.
			o.userId = "" + topic.businessId;
			ActivityNavigator.openLiveUser(activity, o);
			break;
		case 9:
			//众筹
			ActivityNavigator.openCrowdfundingList(activity);
			break;
		case 10:
			//众创
			ActivityNavigator.openCrowdsourcingList(activity);
			break;
		case 11:
			//直播大咖
			ActivityNavigator.openLivePeopleList(activity);
			break;
		case 100: // 画廊空间
			// Without a gallery, a type 100 tap opens nothing.
			if (topic.gallery != null) {
				ActivityNavigator.openOrganizationHomePage(activity, topic.gallery.id, null);
			}
			break;
		default:
			// Unknown topic types are ignored after the tap has been reported.
			break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (slider != null) {
			slider.stopAutoCycle();
		}
	}
}
