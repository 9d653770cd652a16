/*
 * Shows one crowdsourcing project with its comments: a header filled by ProjectDetailHelper, a
 * bottom action bar from ProjectActionBarHelper, and a pull-to-refresh comment list between them.
 * onCreate must build the header view before initList, because initList adds it as a list header,
 * and only then does requestDetail fetch the project whose id is the intent's "id" extra, with
 * DetailCallback receiving the reply. getItemView reads hasComments to decide whether each row is
 * an empty-comments placeholder or a bound comment. hasComments starts false, so until it is set
 * every row uses the placeholder layout.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ProjectActionBarHelper;
import com.ixlelor.artgoer.business.viewhelper.ProjectDetailHelper;
import com.ixlelor.artgoer.business.viewhelper.RichTextCommentViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.frame.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class CrowdsourcingDeatailActivity extends BaseArtActivity implements ItemViewFactory
{
    private ListView contentList;
    PullToRefreshListView refreshList;
    private View bottomView;
    EmptyViewListAdapter adapter;
    private View headerView;
    ProjectActionBarHelper bottomHelper;
    ProjectDetailHelper headerHelper;
    List<RichTextCommentModel> comments;
    public CrowdsourcingProjectsListVoModel project;

    boolean hasComments = false;

    /**
     * Logs the full query and sends a GET, with the reply going to a new DetailCallback bound to
     * this activity.
     */
    private void sendRequest(String url, ApiRequestParams params, int pageIndex)
    {
        Logger.verbose("详细url:" + url + "?" + params.toString());

        DetailCallback callback = new DetailCallback(this);
        HttpHelper.getClient().get(url, params, callback);
    }

    /**
     * Re-read from the intent on every call, and 0 when the intent has no "id" extra.
     */
    private int getTopicId()
    {
        return getIntent().getIntExtra("id", 0);
    }

    final void requestDetail()
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCrowdsourcingDetailUrl(getTopicId());
        sendRequest(url, params, 1);
    }

    /**
     * Pull-up and scroll loading are switched off, so the only way to reload is a pull-down
     * refresh.
     */
    private void initList()
    {
        refreshList = (PullToRefreshListView) findViewById(R.id.itemlist);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(false);

        contentList = refreshList.getRefreshableView();
        contentList.setDivider(null);
        contentList.setSelector(R.color.list_color);

        refreshList.setOnRefreshListener(new DetailRefreshListener(this));

        // headerView must already exist, which is why initHeaderAndBottom runs before this method;
        // the header is also added before setAdapter.
        contentList.addHeaderView(headerView);
        comments = new ArrayList<RichTextCommentModel>();
        adapter = new EmptyViewListAdapter(this, comments, this);
        contentList.setAdapter(adapter);
    }

    private void initHeaderAndBottom()
    {
        bottomView = findViewById(R.id.bottom_view);
        bottomHelper = new ProjectActionBarHelper(this, bottomView);

        headerView = LayoutInflater.from(this).inflate(R.layout.item_crowdsourcing_header, null);
        headerHelper = new ProjectDetailHelper(this, headerView);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
            Object data)
    {
        // The placeholder is inflated fresh on every call and left untagged.
        if (!hasComments)
        {
            convertView = LayoutInflater.from(this).inflate(R.layout.comment_is_null, null, false);
        }
        else
        {
            RichTextCommentViewHelper commentHelper = null;
            // A recycled placeholder row has no tag, so the null-tag check builds a new comment
            // row instead of casting a missing helper.
            if (convertView == null || convertView.getTag() == null)
            {
                convertView = LayoutInflater.from(this).inflate(R.layout.item_comment_style_1, null, false);
                commentHelper = new RichTextCommentViewHelper(this, convertView);

                convertView.setTag(commentHelper);
            }
            else
            {
                commentHelper = (RichTextCommentViewHelper) convertView.getTag();
            }
            RichTextCommentModel comment = (RichTextCommentModel) data;
            // Stamps the current topic id onto the comment before binding, so the helper knows
            // which project the comment belongs to.
            comment.topicId = getTopicId();
            commentHelper.bind(comment, 8);
        }
        return convertView;
    }

    public void initTitleBar()
    {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("众包详情");
        titleBar.setLeftButton(R.drawable.btn_back, new DetailBackListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2000 closes this screen. Any other result is offered to the share service's
        // SSO handler for that request code, which completes a social login when a handler is
        // registered.
        if (resultCode == 2000)
        {
            finish();
        }
        else
        {
            UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null)
            {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_crowdsourcing_listview);

        initTitleBar();
        initHeaderAndBottom();
        initList();

        requestDetail();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
