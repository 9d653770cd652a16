/*
 * Makes one page per entry of the videos list. Each page is inflated and filled by
 * VideoItemViewHolder when the pager asks and removed when the pager drops it. The page view
 * itself is the key object, so isViewFromObject only compares identity.
 */
package com.ixlelor.artgoer.live.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.VideoItemViewHolder;
import com.ixlelor.artgoer.data.VideoPlayVoModel;

import java.util.ArrayList;

/**
 * One page per video of the detail pager: cover, title, label and viewer count.
 */
class VideoPlayPagerAdapter extends PagerAdapter {
	final FragmentManager fragmentManager;
	final ArrayList<VideoPlayVoModel> videos;
	final ViewPager viewPager;

	VideoPlayPagerAdapter(FragmentManager fragmentManager, ArrayList<VideoPlayVoModel> videos, ViewPager viewPager) {
		this.fragmentManager = fragmentManager;
		this.videos = videos;
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A fresh view is inflated every time, so a page the pager destroyed and needs again is
		// built anew.
		View page = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.item_video_play, container, false);
		new VideoItemViewHolder(viewPager.getContext(), page).bind(videos.get(position));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
