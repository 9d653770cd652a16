/*
 * Hosts TopicGroupListFragment in the tab_content container under the
 * FragmentTags.TOPIC_GROUP_LIST tag, below a title bar with a back button. Activity results are
 * also handed to the sharing library's SSO handler.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.FragmentTags;
import com.ixlelor.frame.util.ShareHelper;

/**
 * 画题栏目首页
 *
 */
public class TopicGroupActivity
    extends BaseArtActivity {

    /**
     * 添加圈子列表的Fragment
     */
    private void addTopicFragment() {
        FragmentTransaction transaction = getSupportFragmentManager()
                                              .beginTransaction();
        //Fragment在 commit() 之后才真正被加入
        TopicGroupListFragment fragment = new TopicGroupListFragment();
        // The tag lets the fragment manager find this fragment again after the activity is
        // recreated.
        transaction.add(R.id.tab_content, fragment, FragmentTags.TOPIC_GROUP_LIST);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results whose request code has an SSO handler are passed on so that an authorization
        // started from this screen can complete; other codes are ignored.
        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig()
                                                          .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_display_title);
        this.titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("圈子");
        titleBar.setLeftButton(
            R.drawable.btn_back, new TopicGroupActivityBackListener(this)
        );
        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null)
            addTopicFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
