/*
 * Shows one user's profile header above a pager of works, for the signed-in user or for the user
 * named by the activity's "otherUserId" extra. reload picks the user id and clears the page, and
 * loadUser asks for the profile. loadWorks dereferences user, so it can only run once the profile
 * has arrived. The works list belongs to this fragment and is shared with WorksPagerAdapter, so
 * every change to it is followed by notifyDataSetChanged. LoginStateReceiver is registered while
 * the view exists and calls reload on sign-in, sign-out and profile edits.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.viewhelper.UserInfoViewHelper;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.ArtAction;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页 (the Me tab, and a user's page elsewhere): the user's header (ArtistInfoResponseHandler)
 * over a pager of the user's published or liked works (WorksResponseHandler, WorksPagerAdapter). The own page has
 * settings and messages in its title bar; another user's page has back and share.
 */
public class HumanPageFragment extends BaseFragment implements OnWorkDeletedListener {

	/**
	 * Cleared by reload; loadWorks reads its verify fields, so it must hold the loaded profile
	 * before works are requested.
	 */
	public UserModel user;
	public UserInfoViewHelper userHeadHelper;
	/** The page shows the signed-in user. */
	public boolean isOwnPage;
	/** The pager lists liked works, others' works, which the own page does not offer to delete. */
	boolean likedWorks;
	/**
	 * Set by reload from the intent; both the profile URL and the works URL are built from it.
	 */
	protected int userId;
	protected View headerView;
	protected ViewPager worksPager;
	private WorksPagerAdapter worksAdapter;
	/**
	 * The same instance is handed to WorksPagerAdapter, so it is only cleared and refilled, never
	 * replaced (the field is final).
	 */
	private final List<ExhibitWorkVoModel> works = new ArrayList<ExhibitWorkVoModel>();
	private final LoginStateReceiver loginReceiver = new LoginStateReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_human_page, container, false);
		headerView = rootView.findViewById(R.id.human_header);
		userHeadHelper = new UserInfoViewHelper(activity, headerView);
		worksPager = (ViewPager) rootView.findViewById(R.id.works_pager);
		worksAdapter = new WorksPagerAdapter(this, getChildFragmentManager(), works, worksPager, this);
		worksPager.setAdapter(worksAdapter);
		worksPager.addOnPageChangeListener(new BannerPageListener(this));
		// reload must run before initTitleBar, which reads the isOwnPage that reload sets.
		reload();
		initTitleBar();
		IntentFilter filter = new IntentFilter(ArtAction.login_in);
		filter.addAction(ArtAction.login_out);
		filter.addAction(ArtAction.edit_user_info);
		// Paired with the unregister in onDestroyView, so reload is only triggered by broadcasts
		// while the views it touches exist.
		registerArtReceiver(loginReceiver, filter);
		return rootView;
	}

	/**
	 * Shows the page's user again (after a sign-in, sign-out or profile edit too). Signed out, the Me tab shows
	 * its signed-out state: no profile and no works, and asks for none.
	 */
	@Override
	protected void reload() {
		// Another user's page is opened with "otherUserId"; the Me tab shows the signed-in user.
		userId = activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
		// Example: with no extra and signed-in id 7, userId is 7 and isOwnPage is true, so the
		// settings and message buttons appear.
		isOwnPage = userId == UserInfoModel.getInstance().getId();
		// The old user and works are dropped first, so a newly loaded page never shows the
		// previous user's data while it waits.
		user = null;
		headerView.setVisibility(View.GONE);
		updateWorks(null);
		// On the Me tab (MainActivity) a signed-out user gets no request; on any other screen the
		// given user is always loaded.
		if (UserInfoModel.getInstance().isLogin() || !(activity instanceof MainActivity)) {
			showLoading();
			loadUser();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterArtReceiver(loginReceiver);
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		if (isOwnPage) {
			titleBar.setTitle(R.string.human_page_mine);
			titleBar.setRightButton(R.drawable.btn_setting, new ActionClickListener(this));
			titleBar.setRightLeftButton(R.drawable.btn_message, new MessageClickListener(this));
		} else {
			titleBar.setTitle(R.string.human_page_other);
			titleBar.setShareButton(R.drawable.btn_share_circle, new ShareClickListener(this));
		}
		// The Me tab has nowhere to go back to.
		if (!(activity instanceof MainActivity)) {
			titleBar.setLeftButton(R.drawable.btn_back, new BackClickListener(this));
		}
	}

	protected void loadUser() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getArtistInfoUrl(userId);
		HttpHelper.getClient().get(url, params, new ArtistInfoResponseHandler(this));
	}

	/**
	 * Once the user is here (ArtistInfoResponseHandler): the works its label names
	 * (UserInfoViewHelper.bindPageLabel), a verified user's (2, 4, 5) published works, anyone else's liked works.
	 */
	protected void loadWorks() {
		ApiRequestParams params = new ApiRequestParams();
		// Example: verifyStatus 1 with verifySrc 4 gives the published works; verifyStatus 1 with
		// verifySrc 3, or any other status, gives the liked works.
		boolean published = user.getVerifyStatus() == 1 && (user.getVerifySrc() == 2 || user.getVerifySrc() == 4 || user.getVerifySrc() == 5);
		likedWorks = !published;
		String url = published ? params.getArtistWorkUrl(userId) : params.getNewLikesUrl(userId);
		// The handler's flag is true exactly for the liked list, matching likedWorks.
		HttpHelper.getClient().get(url, params, new WorksResponseHandler(this, !published));
	}

	/** A new profile is on its way: the loading view goes and the header shows. */
	void resetHeader() {
		hideLoading();
		headerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Null empties the pager, as reload does; the given list's items are copied into works rather
	 * than the list being kept.
	 */
	void updateWorks(List<ExhibitWorkVoModel> list) {
		works.clear();
		if (list != null) {
			works.addAll(list);
		}
		worksAdapter.notifyDataSetChanged();
	}

	@Override
	public void onWorkDeleted(int position) {
		// position is an int, so List.remove(int) drops by index; it must be a current index of
		// works.
		works.remove(position);
		worksAdapter.notifyDataSetChanged();
	}

	/** Shares the page: picture, title, link and text. */
	void showPopup(String picUrl, String title, String shareLink, String text) {
		ShareDialog sharePopup = ShareDialog.create(activity);
		sharePopup.setImageUrl(picUrl);
		sharePopup.setTitle(title);
		sharePopup.setUrl(shareLink);
		sharePopup.setContent(text);
		sharePopup.setShareCallback(new RefreshCallback(this));
		sharePopup.show(rootView);
	}
}
