/*
 * Lists one artist's works in a pull-to-refresh list and, when the list is the signed-in user's
 * own, lets the user tick works and delete them. onCreateView reads the artist from the hosting
 * activity's intent, then builds the title bar, list view, adapter and listeners, and requests the
 * first page. The title bar's right button drives editing through EditClickListener. editMode and
 * selectedIds are shared with that listener, and getItemView reads them to draw each row as plain
 * or selectable.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.business.viewhelper.ExhibitWorkVoViewHolder;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

import java.util.ArrayList;
import java.util.List;

public class ArtistWorksFragment extends BaseFragment implements ItemViewFactory
{
    /**
     * Falls back to the signed-in user's id when the intent has no "otherUserId", so the list is
     * the user's own.
     */
    private int artistId;
    private String userName;

    PullToRefreshListView worksListView;
    private ListView listView;
    EmptyViewListAdapter worksAdapter;
    List<ExhibitWorkVoModel> works;
    /**
     * Ids of works ticked in edit mode. Cleared on every toggle, read by isSelected, and joined
     * into the delete request by EditClickListener.
     */
    List<Integer> selectedIds;
    /**
     * Set only for the user's own works and stays null otherwise.
     */
    TextView editButton;
    /**
     * Page index sent with each list request.
     */
    int page = 1;

    boolean editMode = false;
    ScreenWidthDialog deleteDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Arguments come first because the title and the list URL both depend on artistId. The
        // list view must exist before the adapter is attached, and the adapter before loadWorks,
        // so results have a list to land in.
        initArguments();
        rootView = inflater.inflate(R.layout.fm_artist_works, container, false);
        initTitleBar();
        initListView();
        initAdapter();
        initListeners();
        loadWorks(true);
        return rootView;
    }

    private void initArguments()
    {
        artistId = getActivity().getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
        userName = getActivity().getIntent().getStringExtra("otherUserName");
        editMode = false;
        selectedIds = new ArrayList<Integer>();
    }

    public void initTitleBar()
    {
        titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
        
        // The ids match when no other user was passed in; otherwise the title is the other user's
        // name plus a suffix.
        if (artistId == UserInfoModel.getInstance().getId()) {
            titleBar.setTitle("我的作品");
        } else {
            titleBar.setTitle(userName + "的作品");
        }

        titleBar.setLeftButton(R.drawable.btn_back, new BackClickListener4(this) );

        // Only the owner gets the edit button, so other artists' lists have no way into edit mode.
        if (artistId == UserInfoModel.getInstance().getId()) {
            titleBar.setRightButton("编辑", new EditClickListener(this) );
            editButton = titleBar.getRightTextButton();
        }
    }

    /**
     * Flips the mode, swaps the button text, drops the selection and redraws every row in the
     * matching style. It relies on editButton, which exists only when initTitleBar added the edit
     * button.
     */
    final void toggleEditMode()
    {
        editMode = !editMode;
        editButton.setText(editMode ? "取消" : "编辑");
        selectedIds.clear();
        worksAdapter.notifyDataSetChanged();
    }

    private void initListView()
    {
        worksListView = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        listView = worksListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        worksListView.setPullLoadEnabled(false);// 不允许上拉刷新
        worksListView.setScrollLoadEnabled(true);// 可以滚动加载更多
        listView.setSelector(R.color.list_color);
        worksListView.setVisibility(View.VISIBLE);
        worksListView.getFooterLoadingLayout().setFooterBackgroundColor(0xFF0000);
    }

    private void initAdapter()
    {
        // The adapter holds this same list, so appending to works and notifying is enough to show
        // new rows.
        works = new ArrayList<ExhibitWorkVoModel>();
        worksAdapter = new EmptyViewListAdapter(activity, works, this);
        listView.setAdapter(worksAdapter);
    }

    private void initListeners()
    {
        RefreshListener actionListener = new RefreshListener(this);
        worksListView.setOnRefreshListener(actionListener);
        listView.setOnItemClickListener(new WorkItemClickListener(this));
    }

    /**
     * A recycled convertView already carries its holder in the tag, so only new rows are inflated.
     * In edit mode the row is bound with its ticked state from selectedIds.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object object)
    {
        ExhibitWorkVoViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_artist_works, null, false);
            holder = new ExhibitWorkVoViewHolder(activity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExhibitWorkVoViewHolder) convertView.getTag();
        }

        ExhibitWorkVoModel work = (ExhibitWorkVoModel) object;
        if (editMode) {
            holder.bindWorkSelectable(work, isSelected(work.id));
        } else {
            holder.bindWork(work);
        }

        return convertView;
    }

    /**
     * The argument is an Integer, and contains compares with equals, so boxed ids match by value.
     */
    boolean isSelected(Integer id)
    {
        return selectedIds.contains(id);
    }

    /**
     * The dialog is built once and reused. Its buttons are rebound on every call so the yes button
     * carries the current ids string.
     */
    public void showDeleteDialog(View v, String ids)
    {
        if (deleteDialog == null) {
            deleteDialog = new ScreenWidthDialog(activity, R.layout.pop_delete_dialog);
            deleteDialog.setTextById(R.id.textContent, "你确定要删除选中的作品吗？");
        }

        deleteDialog.setClickListenerById(R.id.yesBtn, new ActionClickListener3(this, ids));
        deleteDialog.setClickListenerById(R.id.noBtn, new DismissClickListener(this));
        deleteDialog.showAtCenter(v);
    }

    /**
     * Builds the list URL for artistId and adds the page index. The reload flag goes to the
     * asynchronous response handler.
     */
    void loadWorks(boolean reload)
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getArtistWorksListUrl(artistId);

        params.normalizePageIndex(page);

        WorkListResponseHandler handler = new WorkListResponseHandler(this, reload);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * Adds to what is already shown; nothing here clears earlier pages.
     */
    void appendWorks(List<ExhibitWorkVoModel> list)
    {
        works.addAll(list);
        worksAdapter.notifyDataSetChanged();
    }

    /**
     * Spaces are stripped from the id list before it goes into the delete URL, e.g. "3, 7" becomes
     * "3,7".
     */
    void deleteWorks(String ids)
    {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDeleteArtistWorksUrl(artistId, ids.replace(" ", ""));
        DeleteResponseHandler handler = new DeleteResponseHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }
}
