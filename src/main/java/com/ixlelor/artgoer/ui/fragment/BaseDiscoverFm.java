/*
 * Base for the discover screen: inflates its layout and offers a topic banner carousel that
 * bannerInit fills from topic models, using mDemoSlider and bannerView. Each slide stores its list
 * index in its bundle, so onSliderClick finds the topic again and opens a display detail, special
 * exhibit or activity page by topicType. Auto-cycling starts on resume and stops on stop and
 * detach, but only once the slider exists.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.HuoDongActivity;

import java.util.List;

public class BaseDiscoverFm extends ArtGoerCommonFragment implements BaseSliderView.OnSliderClickListener {

	protected SliderLayout mDemoSlider;
	protected View bannerView;
	protected List<TopicVoModel> topicVoModels;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_discover, container, false);
		return view;
	}

	private void initTopBanner(){
		mDemoSlider = (SliderLayout) bannerView.findViewById(R.id.slider);
		ViewGroup.LayoutParams mLayoutParams = mDemoSlider.getLayoutParams();
		// Banner height is half the screen width, e.g. 1080px wide gives 540px.
		mLayoutParams.height = DisplayUtil.getScreenWidth(mFragmentActivity)/2;
		mDemoSlider.setLayoutParams(mLayoutParams);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The slider may not exist yet, so each cycling call is guarded.
		if(mDemoSlider!=null){
			mDemoSlider.startAutoCycle();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if(mDemoSlider!=null){
			mDemoSlider.stopAutoCycle();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if(mDemoSlider!=null){
			mDemoSlider.stopAutoCycle();
		}
	}


	protected void bannerInit(List<TopicVoModel> topicVoModels) {
		this.topicVoModels = topicVoModels;
		// Old slides are removed first, so repeated calls replace the banner instead of adding to
		// it.
		mDemoSlider.removeAllSliders();
		for (int i=0;i < topicVoModels.size();i++) {
			TextSliderView textSliderView = new TextSliderView(mFragmentActivity);
			textSliderView
					.description(topicVoModels.get(i).topicName)
					.image(topicVoModels.get(i).topicPic)
					.setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(this);

			//add your extra information
			textSliderView.bundle(new Bundle());
			// This index is what onSliderClick reads back; it refers to the list passed to the
			// latest bannerInit call.
			textSliderView.getBundle()
					.putInt("extra", i);

			mDemoSlider.addSlider(textSliderView);
		}
		mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
		mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		mDemoSlider.setCustomIndicator((PagerIndicator) bannerView.findViewById(R.id.custom_indicator));
		mDemoSlider.setCurrentPosition(0);
		mDemoSlider.setDuration(3000);
	}


	@Override
	public void onSliderClick(BaseSliderView slider) {
		int sliderPage = slider.getBundle().getInt("extra");
		TopicVoModel model = topicVoModels.get(sliderPage);
		// The event label uses a 1-based slide number, e.g. index 0 is reported as banner1.
		setOnEvent("发现（banner" + (sliderPage + 1) + "）");
		// Any other topicType only logs the event.
		switch (model.topicType){
			case 1:
				ArtActivitesManager.toDisplayDetail(mFragmentActivity,model.businessId,"");
				break;
			case 2:
				ArtActivitesManager.toSpecialExhibit(mFragmentActivity,model.id,model.topicName);
				break;
			case 3:
				toAction(model);
				break;
		}
	}

	private void toAction(TopicVoModel model){
		HuoDongActivity.Params mParams = new HuoDongActivity.Params();
		mParams.model = model;
		ArtActivitesManager.toHuoDong(mFragmentActivity,mParams);
	}
}
