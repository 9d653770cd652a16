/*
 * Builds one pager page per label in the list given to the constructor, each an
 * ArticleCategoryFragment whose arguments carry the label's id under the key "id". Page titles
 * come from a separate list filled by addTitle. Callers therefore add one title per label, in
 * label order, before the pager asks for pages or titles, because the id argument is written only
 * when a title already exists at that position.
 */
package com.ixlelor.artgoer.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixlelor.artgoer.business.found.ArticleCategoryFragment;
import com.ixlelor.artgoer.data.LableVoModel;

import java.util.ArrayList;
import java.util.List;

public class LabelPagerAdapter extends FragmentStatePagerAdapter {
	private List<String> titles = new ArrayList<String>();
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Held by reference, so its size at the moment of the call is what getCount reports.
	 */
	private List<LableVoModel> labels;

	public LabelPagerAdapter(FragmentManager fm, List<LableVoModel> labels) {
		super(fm);
		this.labels = labels;
	}

	/**
	 * Writes the id only when titles has an entry at position; with two titles added, a request
	 * for position 2 leaves the bundle empty.
	 */
	private void putIdArgument(Bundle args, int artistId, int position) {
		if (titles != null && titles.size() > position) {
			args.putInt("id", artistId);
		}
	}

	public void addTitle(String title) {
		titles.add(title);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		Bundle args = new Bundle();
		// Switches on the unboxed label id, so a null id throws here. Ids 1 to 7 all build the
		// same fragment type, and any other id reaches default and returns null.
		switch (labels.get(position).id) {
		case 1:
			fragment = new ArticleCategoryFragment();
			putIdArgument(args, labels.get(position).id.intValue(), position);
			fragment.setArguments(args);
			break;
		case 2:
			fragment = new ArticleCategoryFragment();
			putIdArgument(args, labels.get(position).id.intValue(), position);
			fragment.setArguments(args);
			break;
		case 3:
			fragment = new ArticleCategoryFragment();
			putIdArgument(args, labels.get(position).id.intValue(), position);
			fragment.setArguments(args);
			break;
		case 4:
			fragment = new ArticleCategoryFragment();
			putIdArgument(args, labels.get(position).id.intValue(), position);
			fragment.setArguments(args);
			break;
		case 5:
			fragment = new ArticleCategoryFragment();
			putIdArgument(args, labels.get(position).id.intValue(), position);
			fragment.setArguments(args);
			break;
		case 6:
			fragment = new ArticleCategoryFragment();
			putIdArgument(args, labels.get(position).id.intValue(), position);
			fragment.setArguments(args);
			break;
		case 7:
			fragment = new ArticleCategoryFragment();
			// Id 7 reads the label at its own position, like the other cases.
			putIdArgument(args, labels.get(position).id.intValue(), position);
			fragment.setArguments(args);
			break;
		default:
			break;
		}

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Throws for a position whose title was never added.
		return titles.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
