/*
 * Shows one work's detail above its comments in a pull-to-zoom list. Loading is deferred:
 * whichever of lazyLoad or onResume runs first shows the spinner and posts DetailLoadRunnable
 * after 100 ms, which calls loadWorkDetail. DetailResponseHandler then calls showWork and
 * loadComments, and CommentsResponseHandler2 calls appendComments. Click listeners read the shared
 * workModel, and the comment and reply screens hand a comment back through the application extras
 * to onActivityResult. Becoming visible restarts the shared audio player for this work.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ecloud.pulltozoomview.PullToZoomListViewEx;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.CommentAdapter;
import com.ixlelor.artgoer.business.viewhelper.WorksViewHelper;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.AudioPlayer;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.activity.WorksActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailFragment extends BaseFragment {
    
    /**
     * Kept from onCreateView so initViews can inflate the header and footer.
     */
    private LayoutInflater inflater;
    private WorksViewHelper worksHelper;
    
    /**
     * The work goes into the arguments, where readArguments takes it back in onCreate. Later
     * methods dereference workModel, so the fragment needs the "ExhibitWorksModel" argument.
     */
    public static WorkDetailFragment newInstance(int position, ExhibitWorkVoModel work) {
        WorkDetailFragment fragment = new WorkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("ExhibitWorksModel", work);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    public PullToZoomListViewEx zoomListView;
    private View commentFooter;
    private View commentButton;
    
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;
    private TextView progressText;
    private ProgressBar loadingBar;

    /**
     * Stays the same object throughout. copyWork overwrites its fields, and the listeners read it
     * at click time.
     */
    ExhibitWorkVoModel workModel;
    /**
     * Set as soon as the delayed load is scheduled, so lazyLoad and onResume schedule it only once
     * between them.
     */
    public boolean hasLoaded;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }
    
    /**
     * Forces a fresh comment load: it clears the list, marks a scroll as pending and reloads.
     * appendComments then selects the chosen comment's row. onActivityResult calls this for
     * request 2.
     */
    private void scrollToComment(ExhibitWorkCommentModel comment) {
        if (comment != null) {
            selectedComment = comment;
            scrollPending = true;
            comments.clear();
            commentAdapter.notifyDataSetChanged();
            loadComments();
        }
    }

    /**
     * Binds the header, then copies the result into workModel so loadComments and the click
     * handlers see the server's exhibitId. Only then does it start the audio from the merged
     * model. The host activity must be a WorksActivity for the cast that follows.
     */
    void showWork(ExhibitWorkVoModel work) {
        worksHelper.bind(work);
        copyWork(work);
        updateAudioPlayer(userVisible);
        ((WorksActivity) activity).showCurrentWork();

        RelativeLayout.LayoutParams layoutParams;
        // The loading overlay and the zoom header are sized to the image dimensions that
        // worksHelper computed while binding.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, worksHelper.getImageHeight());
        loadingLayout.setLayoutParams(layoutParams);
        loadingLayout.setVisibility(View.VISIBLE);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(worksHelper.getImageWidth(), worksHelper.getImageHeight());
        zoomListView.setHeaderLayoutParams(params);
    }

    /**
     * A null list leaves the list and the selection as they are. Each new comment is stamped with
     * the work's exhibitId.
     */
    void appendComments(List<ExhibitWorkCommentModel> list) {
        if (list != null) {
            comments.addAll(list);

            for (ExhibitWorkCommentModel comment : list) {
                comment.exhibitId = workModel.exhibitId;
            }

            // The index is found before the redraw; it is 0 when no scroll is pending.
            int position = findSelectedCommentIndex();

            commentAdapter.notifyDataSetChanged();

            if (scrollPending) {
                scrollPending = false;
                // Adds a fixed offset of 2 to the comment index, e.g. comment index 3 selects list
                // row 5.
                zoomListView.getPullRootView().setSelection(position + 2);
            } else {
                // Otherwise selects the row taken from the "comment_position" extra, which
                // defaults to 0.
                zoomListView.getPullRootView().setSelection(commentPosition);
            }
        }
    }

    /**
     * The pager shows its first page before the view exists; that page loads here, the others in
     * onResume, each once.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!hasLoaded) {
            // 完成界面绘制后，再开始加载数据
            showLoading(-1);
            // DetailLoadRunnable calls loadWorkDetail once the 100 ms delay has passed.
            handler.postDelayed(refreshTask, 100);
            hasLoaded = true;
        }
    }

    /**
     * Acts only when the page becomes visible: it releases whatever the shared player held and
     * prepares this work's audio when it has any. Becoming hidden leaves the player untouched.
     */
    private void updateAudioPlayer(boolean value) {

        if (value) {
            AudioPlayer.getInstance().release();
            if (workModel != null && workModel.workAudio != null) {
                AudioPlayer.getInstance().prepareSource(workModel.workAudio);
                int duration = AudioPlayer.getInstance().getDurationSeconds();
                if (worksHelper == null) {
                    Logger.verbose("mWorksDetailHepler is null");
                } else {
                    // Written as minutes:seconds without padding, e.g. 125 seconds gives "2:5".
                    TextView audioTime = worksHelper.setAudioTime(duration / 60 + ":" + duration % 60);
                    AudioPlayer.getInstance().setTimeView(audioTime);
                }

            }
        }
    }

    /**
     * Copies eleven fields. id is not copied, so workModel keeps the id from the arguments that
     * the detail request used.
     */
    private void copyWork(ExhibitWorkVoModel work) {
        workModel.exhibitId = work.exhibitId;
        workModel.worksPic = work.worksPic;
        workModel.workSrc = work.workSrc;
        workModel.shareLink = work.shareLink;
        workModel.author = work.author;
        workModel.commentCount = work.commentCount;
        workModel.name = work.name;
        workModel.worksDesc = work.worksDesc;
        workModel.workName = work.workName;
        workModel.remarks = work.remarks;
        workModel.workAudio = work.workAudio;
    }

    private void readArguments() {
        if (getArguments() != null) {
            workModel = (ExhibitWorkVoModel) getArguments().getSerializable("ExhibitWorksModel");
        } else {
            workModel = null;
        }

        // Read once and then cleared in the application extras so no later fragment reuses it. A
        // non-Integer value is ignored, and commentPosition stays 0.
        Object pos = ArtGoerApplication.getInstance().getExtra("comment_position");
        ArtGoerApplication.getInstance().putExtra("comment_position", null);
        if (pos != null && pos instanceof Integer) {
            commentPosition = (Integer) pos;
        }

        scrollPending = false;
    }

    /**
     * bindCommentClicks needs both commentFooter and commentButton, so it runs after they are
     * found. setupAdapter runs last, once the list and its header and footer are in place.
     */
    private void initViews() {
        zoomListView = (PullToZoomListViewEx) rootView.findViewById(R.id.itemlist);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.show_loading);

        View header = inflater.inflate(R.layout.fm_works_detail_s2, null, false);
        zoomListView.getPullRootView().addHeaderView(header);
        
        commentFooter = inflater.inflate(R.layout.btn_comment, null, false);
        commentFooter.setVisibility(View.GONE);
        commentButton = rootView.findViewById(R.id.btn_comment);
        zoomListView.getPullRootView().addFooterView(commentFooter);

        loadingImage = (ImageView) rootView.findViewById(R.id.imageView);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.pb_load_local);

        bindCommentClicks();
        worksHelper = new WorksViewHelper(activity, header, loadingImage, progressText, loadingBar);
        
        // The touch listener on the list slides the parent of the comment button.
        BottomBarTouchListener listener = new BottomBarTouchListener(this, activity, (View) commentButton.getParent());
        zoomListView.getPullRootView().setOnTouchListener(listener);
        setupAdapter();
    }

    private void bindCommentClicks() {
        CommentClickListener clickListener = new CommentClickListener(this);
        commentFooter.findViewById(R.id.btn_comments).setOnClickListener(clickListener);
        commentButton.setOnClickListener(clickListener);
    }

    /**
     * Linear search by id value. Returns 0 when nothing is pending or no comment matches.
     */
    private int findSelectedCommentIndex() {
        if (scrollPending && selectedComment != null && comments != null) {
            for (int i = 0; i < comments.size(); ++i) {
                if (selectedComment.id.intValue() == comments.get(i).id.intValue()) {
                    return i;
                }
            }
        }

        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // initViews needs both this.inflater and rootView set first.
        rootView = inflater.inflate(R.layout.act_works_comments, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes when the pager switches pages; becoming visible restarts audio for
        // this work.
        updateAudioPlayer(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 redraws the comment the thread changed, or drops it when deleted (result 6);
        // request 2 returns a comment to scroll to through the application extras.
        switch (requestCode) {
        case 1:
            if (resultCode == 6) {
                comments.remove(ArtGoerApplication.getInstance().getExtra("ExhibitWorkCommentModel"));
            }
            commentAdapter.notifyDataSetChanged();
            break;
        case 2:
            Object obj = ArtGoerApplication.getInstance().getExtra("ExhibitWorkCommentModel");
            if (obj != null) {
                scrollToComment((ExhibitWorkCommentModel) obj);
            } 
            break;
        }
        // Cleared after every result, so a stale comment cannot be read by a later result.
        ArtGoerApplication.getInstance().putExtra("ExhibitWorkCommentModel", null);
    }

    /**
     * The comments could not be loaded: the empty layout shows the no-data text, tap to retry.
     */
    void onLoadFailed() {
        showEmptyView();
    }

    /**
     * Kept in the application extras for the reply page to read as its hint.
     */
    void setReplyUserName(String userName) {
        ArtGoerApplication.getInstance().putExtra("replyUserName", userName);
    }

    final void showTitleBar() {
        // Looked up in the activity's layout; the bar is skipped when the layout has none.
        View bar = activity.findViewById(R.id.title_bar);
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asynchronous; the request uses the work id from the arguments, and DetailResponseHandler
     * takes the reply.
     */
    final void loadWorkDetail() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getWorkDetailUrl(workModel.id);
        Logger.verbose("作品详情:" + url + "?" + params.toString());
        HttpHelper.getClient().get(url, params, new DetailResponseHandler(this));
    }

    /**
     * The URL uses workModel.exhibitId, which DetailResponseHandler fills through showWork before
     * calling this.
     */
    final void loadComments() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCommentsUrl(workModel.exhibitId, workModel.id);
        HttpHelper.getClient().get(url, params, new CommentsResponseHandler2(this));
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the delayed detail
     * load.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = new DetailLoadRunnable(this);

    // 评论相关

    private CommentAdapter commentAdapter;
    /**
     * The adapter holds this same list, so adding, removing or clearing and then notifying updates
     * the rows.
     */
    private List<ExhibitWorkCommentModel> comments;
    private ExhibitWorkCommentModel selectedComment;
    /**
     * Set by scrollToComment and consumed by the next appendComments.
     */
    private boolean scrollPending = false;
    /**
     * Row selected after comments load when no scroll is pending; it comes from the
     * "comment_position" extra.
     */
    private int commentPosition = 0;

    
    /**
     * Creates the comment list that appendComments and onActivityResult change, so it must run
     * before any comments arrive.
     */
    public void setupAdapter() {
        commentAdapter = new CommentAdapter(this);
        comments = new ArrayList<ExhibitWorkCommentModel>();
        commentAdapter.setData(comments);
        zoomListView.setAdapter(commentAdapter);
        commentAdapter.setItemClickCallback(new CommentReplyClickListener(this));
    }


    @Override
    public void onResume() {

        super.onResume();

        // Loads only once; lazyLoad may have loaded already.
        if (!hasLoaded) {
            // 完成界面绘制后，再开始加载数据
            showLoading(-1);
            handler.postDelayed(refreshTask, 100);
            hasLoaded = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // worksHelper is created in initViews.
        worksHelper.recycle();
    }

}
