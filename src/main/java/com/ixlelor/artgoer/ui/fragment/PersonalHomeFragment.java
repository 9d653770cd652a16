/*
 * Profile screen that requests a user's base info on every resume and hosts one of two child
 * fragments in R.id.user_layout, PersonalHomePageFm or BlankFragment, chosen from the user's
 * verification fields. UserInfoResponseHandler stores the response in the static currentUser and
 * then calls showUserView, so currentUser is set before the choice is made. Adding one child
 * removes the other in the same transaction, so at most one of them is tracked at a time.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;

public class PersonalHomeFragment extends RecommendFragment {

    private PersonalHomePageFm userProfileFragment;
    private BlankFragment blankFragment;
    /**
     * Static, so the last loaded user is shared by every instance and stays null until the first
     * successful response.
     */
    public static UserModel currentUser;

    /**
     * Returns false when verifyStatus is 1 and verifySrc is 2, 4 or 5, and true otherwise; for
     * example, status 1 with source 3, or status 0 with source 2, both return true.
     */
    private boolean isVerified(UserModel user) {

        boolean isGalleryVerified = user.getVerifyStatus() == 1
                && user.getVerifySrc() == 2;
        boolean isArtistVerified = user.getVerifyStatus() == 1
                && user.getVerifySrc() == 5;
        boolean isArtVerified = user.getVerifyStatus() == 1
                && user.getVerifySrc() == 4;

        return (isGalleryVerified || isArtistVerified || isArtVerified) ? false
                : true;
    }

    final void showUserView() {
        // True shows the profile fragment and false shows the blank page.
        if (isVerified(currentUser)) {
            showUserProfile();
        } else {
            showBlankPage();
        }
    }

    private void showUserProfile() {
        // An existing fragment is looked up by tag first, so a repeated call reuses it instead of
        // adding a second copy.
        userProfileFragment = (PersonalHomePageFm) activity
                .getSupportFragmentManager().findFragmentByTag(
                        "PersonalHomePageFm");
        FragmentTransaction fm = activity.getSupportFragmentManager()
                .beginTransaction();

        if (blankFragment != null) {
            fm.remove(blankFragment);
            blankFragment = null;
        }

        if (userProfileFragment == null) {
            userProfileFragment = new PersonalHomePageFm();
            fm.add(R.id.user_layout, userProfileFragment,
                    "PersonalHomePageFm");
        }
        fm.commit();

    }

    private void showBlankPage() {
        // The tag differs from the class name, and lookup and add must use the same "HumanPageFm"
        // tag.
        blankFragment = (BlankFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("HumanPageFm");
        FragmentTransaction fm = activity.getSupportFragmentManager()
                .beginTransaction();

        if (userProfileFragment != null) {
            fm.remove(userProfileFragment);
            userProfileFragment = null;
        }

        if (blankFragment == null) {
            blankFragment = new BlankFragment();
            fm.add(R.id.user_layout, blankFragment, "HumanPageFm");
        }
        fm.commit();
    }

    protected void loadUserInfo(Integer userid, boolean isloadlist) {
        // The request is skipped only when nobody is logged in and the host is MainActivity; other
        // hosts load even without a login.
        if (UserInfoModel.getInstance().isLogin()
                || !(activity instanceof MainActivity)) {
            ApiRequestParams params = new ApiRequestParams();
            String url = params.getBaseInfoUrl(userid);
            AsyncHttpResponseHandler responseHandler = new UserInfoResponseHandler(
                    this);

            HttpHelper.get(url, params, responseHandler);

        }
    }

    protected int getUserId() {
        // Uses the "otherUserId" intent extra when present, and otherwise the logged-in user's own
        // id.
        int uid = activity.getIntent().getIntExtra("otherUserId",
                UserInfoModel.getInstance().getId());
        return uid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fm_user_manager, container, false);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo(getUserId(), true);

        // Forwards the resume to whichever child fragment is currently held.
        if (blankFragment != null) {
            blankFragment.onResume();
        }

        if (userProfileFragment != null) {
            userProfileFragment.onResume();
        }
    }

}
