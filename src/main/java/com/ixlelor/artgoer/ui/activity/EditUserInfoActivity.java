/*
 * Edits four profile values, personalProfile, joinExhibition, cityName and labelIds, held in this
 * activity's fields. initViews copies them from UserInfoModel, and onActivityResult replaces one
 * value per returning editor. submitProfile posts all four, and saveUserInfo writes them back to
 * UserInfoModel and syncs it. Until saveUserInfo runs, edits live only in this activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserInfoModel;

/**
 * 编辑简介
 */
public class EditUserInfoActivity extends BaseArtActivity {

    private View careerTypeView;
    private View cityView;
    private View descView;
    private View infoView;

    String cityName;
    String labelIds;
    String personalProfile;
    String joinExhibition;

    private void initViews() {
        careerTypeView = findViewById(R.id.user_careat_type);
        cityView = findViewById(R.id.user_city);
        descView = findViewById(R.id.user_desc);
        infoView = findViewById(R.id.user_info);

        personalProfile = UserInfoModel.getInstance().getPersonalProfile();
        joinExhibition = UserInfoModel.getInstance().getJoinExhibition();
        cityName = UserInfoModel.getInstance().getCityName();
        labelIds = UserInfoModel.getInstance().getLabelIds();

        // Each of the four rows gets its own listener class; which editor and request code each
        // one opens is set in those classes.
        careerTypeView.setOnClickListener(new EditUserInfoAvatarListener(this));
        cityView.setOnClickListener(new EditUserInfoNameListener(this));
        descView.setOnClickListener(new EditUserInfoBirthdayListener(this));
        infoView.setOnClickListener(new EditUserInfoGenderListener(this));
    }

    final void submitProfile() {
        ApiRequestParams params = new ApiRequestParams();
        // All four current values go into the URL together, so fields the user did not touch are
        // resent as loaded.
        String url = params.getUpdateProfileUrl(labelIds, personalProfile, cityName, joinExhibition);
        Logger.verbose("提交简介：" + url + "?" + params.toString());
        HttpHelper.getClient().post(url, params, new EditUserInfoSubmitHandler(this));
    }

    /**
     * All four setters run before sync, so the stored profile is written once with a consistent
     * set of values.
     */
    final void saveUserInfo() {
        UserInfoModel.getInstance().setJoinExhibition(joinExhibition);
        UserInfoModel.getInstance().setPersonalProfile(personalProfile);
        UserInfoModel.getInstance().setCityName(cityName);
        UserInfoModel.getInstance().setLabelIds(labelIds);
        UserInfoModel.getInstance().sync();
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("编辑简介");
        titleBar.setLeftButton(R.drawable.btn_back, new EditUserInfoBackListener(this));
        titleBar.getRightTextButton().setVisibility(View.VISIBLE);
        titleBar.getRightTextButton().setText("发布");
        titleBar.getRightTextButton().setOnClickListener(new EditUserInfoSaveListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; an editor that finishes with 0 (RESULT_CANCELED)
        // leaves the field unchanged. The request code picks the field, for example 10012 sets
        // cityName.
        if (RESULT_OK == resultCode) {
            if (requestCode == 10010) {
                personalProfile = data.getStringExtra("result");
            } else if (requestCode == 10011) {
                joinExhibition = data.getStringExtra("result");
            } else if (requestCode == 10012) {
                cityName = data.getStringExtra("result");
            } else if (requestCode == 10013) {
                labelIds = data.getStringExtra("result");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_user_info);
        initTitleBar();
        initViews();
    }
}
