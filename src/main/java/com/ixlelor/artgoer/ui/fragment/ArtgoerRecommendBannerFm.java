/*
 * Adds an auto-cycling topic banner to the recommend fragment: onCreateView inflates the banner
 * layout and finds its slider, and a subclass later calls bannerInit with the topic list. Each
 * slide stores its list index in its bundle, and onSliderClick uses that index to find the topic
 * and opens a screen chosen by its topicType. Auto-cycling starts in onResume and stops in onStop
 * and onDetach.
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
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.HuoDongActivity;

import java.util.List;

/**
 * 带topBanner的ArtgoerRecommendFm
 */
public class ArtgoerRecommendBannerFm extends ArtgoerRecommendHideTitleFm implements BaseSliderView.OnSliderClickListener {

	/**
	 * Null until onCreateView runs, so the lifecycle methods check it before use.
	 */
	protected SliderLayout mDemoSlider;
	/**
	 * Inflated with no parent so a subclass can add it to a list as a header view.
	 */
	protected View bannerView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The parent builds the page view, which is what this method returns; the banner itself is
		// not returned.
		super.onCreateView(inflater, container, savedInstanceState);
		bannerView = inflater.inflate(R.layout.banner_layout, null, false);
		initTopBanner();
		return view;
	}
	
	private void initTopBanner() {
		
		mDemoSlider = (SliderLayout)bannerView.findViewById(R.id.slider);
		
	}
	
    @Override
    public void onResume() {
    	super.onResume();

    	if (mDemoSlider != null) {
    		mDemoSlider.startAutoCycle();
    	}
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (mDemoSlider != null) {
        	mDemoSlider.stopAutoCycle();
        }
    }
    
    @Override
    public void onDetach() {
    	
    	super.onDetach();

        if (mDemoSlider != null) {
        	mDemoSlider.stopAutoCycle();
        }
    }
	
	/**
	 * Kept so a slide click can map its stored index back to the topic.
	 */
	protected List<TopicVoModel> topicVoModels;
	/**
	 * Needs onCreateView to have run so mDemoSlider is set; old slides are removed first, so
	 * calling it again replaces the banner rather than adding to it.
	 */
	protected void bannerInit(List<TopicVoModel> topicVoModels) {
		
		this.topicVoModels = topicVoModels;
		mDemoSlider.removeAllSliders();
		
        for(int i = 0; i < topicVoModels.size(); i++){
            TextSliderView textSliderView = new TextSliderView(mFragmentActivity);
            textSliderView
                    .description(topicVoModels.get(i).topicName)
                    .image(topicVoModels.get(i).topicPic)
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The loop index is stored under "extra" so onSliderClick can find the topic, e.g. the
            // third slide holds 2.
            textSliderView.getBundle()
                    .putInt("extra",i);

            mDemoSlider.addSlider(textSliderView);
        }
        
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        
        //加载自定义的 Indicator
	  	mDemoSlider.setCustomIndicator((PagerIndicator) bannerView.findViewById(R.id.custom_indicator));
        mDemoSlider.setCurrentPosition(0);
        // Sets 3000 ms between auto-cycled pages.
        mDemoSlider.setDuration(3000);
	}
	
	@Override
	public void onSliderClick(BaseSliderView slider) {
		// Index 0 gives the event label 发现（banner1）, since the label counts from one.
		int sliderPage = slider.getBundle().getInt("extra");
		TopicVoModel model = topicVoModels.get(sliderPage);
		setOnEvent("发现（banner" + (sliderPage + 1) + "）");
		// Type 1 opens by businessId, type 2 by id and name, type 3 as an activity; any other type
		// opens nothing.
		switch (model.topicType) {
		case 1:
			// 展览详情跳转
			ArtActivitesManager.toDisplayDetail(mFragmentActivity, model.businessId, "");
			break;
		case 2:
			// 专题展览
			ArtActivitesManager.toSpecialExhibit(mFragmentActivity, model.id, model.topicName);
			break;
		case 3:
			// 活动
			toAction(model);
			break;
		default:
			break;
		}
	}
	
	private void toAction(TopicVoModel model) {
		HuoDongActivity.Params mParams = new HuoDongActivity.Params();
		mParams.model = model;
		ArtActivitesManager.toHuoDong(mFragmentActivity, mParams);
	}
}
