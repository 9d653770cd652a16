/*
 * Lets the user choose works to enter in an event and sends the choice. Event details arrive as a
 * serialized TopicSearchParams extra, and loadWorks fetches the event's works page by page into a
 * two-column grid. displayResponse puts already-entered works first, padded to an even count, and
 * the not-entered works after them. It marks the first one or two items of each group in
 * positionMap. getItemView passes the real position only for marked items and -1 for the rest, and
 * it draws selection from selectedIds. submitExhibitWorks posts a string of ids and locks the send
 * button.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ExhibitWorkItemHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ArtistHuodongModel;
import com.ixlelor.artgoer.data.BaseModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class ArtistWorkListActivity extends BaseArtActivity implements ItemViewFactory {

    /**
     * 页码
     */
    int pageIndex = 1;

    /**
     * 作品列表容器
     */
    PullToRefreshGridView gridContainer;

    /**
     * 作品列表
     */
    GridView gridView;

    /**
     * 作品适配器
     */
    private EmptyViewListAdapter workAdapter;

    /**
     * 筛选参数
     */
    private TopicSearchParams listParams;

    /**
     * 作品列表
     */
    private List<BaseModel> works;

    /**
     * 选择的作品ID
     */
    @SuppressLint("UseSparseArrays")
    Map<Integer, String> selectedIds = new HashMap<Integer, String>();

    /**
     * 提示对话框
     */
    ScreenWidthDialog publishPopup = null;

    /**
     * Items present as keys get their real grid position in getItemView; every other item is bound
     * with -1.
     */
    Map<BaseModel, Integer> positionMap = new HashMap<BaseModel, Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; loadWorks and submitExhibitWorks both use
        // listParams.model.activityId.
        listParams = (TopicSearchParams) getIntent().getSerializableExtra("ArtistWorkListActivity.Params");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_artist_worklist);

        initTitleBar();

        initGrid();

        initAdapter();

        loadWorks();
    }

    /**
     * 加载作品列表数据
     */
    final void loadWorks() {
        ApiRequestParams params = new ApiRequestParams();
        // The event id goes into the URL, and the page number goes in through params.
        String url = params.getActivityWorksUrl(listParams.model.activityId);
        params.normalizePageIndex(pageIndex);
        ArtistWorkListResponseHandler handler = new ArtistWorkListResponseHandler(this);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * 添加分页数据
     *
     * @param list 作品列表
     */
    final void displayResponse(ArtistHuodongModel list) {
        // The index in works where the not-entered group starts; it stays 0 unless page 1 brought
        // already-entered works.
        int nextPos = 0;
        // Only the first page clears the selection and the list, and only the first page's
        // alreadySign entries are used.
        if (pageIndex == 1) {
            selectedIds.clear();
            works.clear();
            if (list.alreadySign != null && list.alreadySign.size() > 0) {
                int size = list.alreadySign.size();
                works.addAll(list.alreadySign);
                // An odd count gets a blank BaseModel so the next group starts on a new row of the
                // two-column grid. For example, 3 entered works become 4 entries and nextPos
                // becomes 4.
                if (size % 2 == 1) {
                    works.add(new BaseModel());
                    ++size;
                }
                // Index 1 always exists here, because a single entered work is padded to two
                // entries.
                positionMap.put(works.get(0), 0);
                positionMap.put(works.get(1), 1);
                nextPos = size;
            }
        }

        if (list.notSign != null && list.notSign.size() > 0) {
            works.addAll(list.notSign);
            positionMap.put(works.get(nextPos), nextPos);
            // The second entry is marked only when the group has at least two works.
            if (list.notSign.size() > 1) {
                positionMap.put(works.get(nextPos + 1), nextPos + 1);
            }
        }
        /** 自定义控件时数据变化后要刷新，否则控件无法显示数据*/
        workAdapter.notifyDataSetChanged();

        // The empty message appears only when neither group has any works.
        if (works.size() == 0) {
            setEmptyMessage("暂无已发布的作品");
            showDefaultEmptyView();
        } else {
            clearEmptyLayout();
        }
    }

    /**
     * 将选择作品提交到服务器
     *
     * @param ids 选择作品列表
     */
    final void submitExhibitWorks(String ids) {
        // Locked before the POST so the send action cannot be fired again while the request is
        // pending.
        titleBar.getRightTitleButton().setClickable(false);

        ApiRequestParams params = new ApiRequestParams();
        String url = params.getActivitySignUpUrl(ids, listParams.model.activityId);
        ArtistWorkListOpenResponseHandler handler = new ArtistWorkListOpenResponseHandler(this);
        HttpHelper.getClient().post(url, params, handler);
    }

    /**
     * 初始化作品列表控件
     */
    private void initGrid() {
        gridContainer = (PullToRefreshGridView) findViewById(R.id.itemlist);
        gridView = gridContainer.getRefreshableView();
        // Two columns, the width the even padding in displayResponse is built for.
        gridView.setNumColumns(2);

        gridView.setHorizontalSpacing(DisplayUtil.dp2px(getApplicationContext(), 5.0f));
        gridView.setSelector(new ColorDrawable(0xFFFFFF));
        gridView.setVerticalScrollBarEnabled(false);

        // 设置是否可以上拉加载
        gridContainer.setPullLoadEnabled(false);
        // 设置是否可以下拉刷新
        gridContainer.setPullRefreshEnabled(true);
        // 设置是否滚动到底部自动加载
        gridContainer.setScrollLoadEnabled(true);

        ArtistWorkListPullRefreshListener pullRefreshListener =
                new ArtistWorkListPullRefreshListener(this);

        gridContainer.setOnRefreshListener(pullRefreshListener);
    }

    /**
     * 初始化作品列表适配器
     */
    private void initAdapter() {
        works = new ArrayList<BaseModel>();
        workAdapter = new EmptyViewListAdapter(this, works, this);
        gridView.setAdapter(workAdapter);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object obj) {
        ExhibitWorkItemHolder itemHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_artist_work, null, false);
            itemHolder = new ExhibitWorkItemHolder(this, convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ExhibitWorkItemHolder) convertView.getTag();
        }

        // A null lookup means the item was not marked, so the holder gets -1 instead of the
        // adapter position.
        int pos = positionMap.get(obj) == null ? -1 : position;
        itemHolder.bind((BaseModel) obj, pos);

        // Padding entries are plain BaseModel objects, so they get no selector and cannot be
        // chosen.
        if (obj instanceof ExhibitWorkVoModel) {
            ExhibitWorkVoModel item = (ExhibitWorkVoModel) obj;
            // A work counts as selected when selectedIds holds any value under its id.
            if (selectedIds.get(item.id) == null) {
                itemHolder.selectorView.setImageResource(R.drawable.nor_btn);
            } else {
                itemHolder.selectorView.setImageResource(R.drawable.choose_btn);
            }
            // A fresh listener is attached on every bind, so a recycled view never keeps the
            // previous item's listener.
            itemHolder.selectorView.setOnClickListener(new ArtistWorkItemSelectClickListener(this, item));
        }
        return convertView;
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);

        titleBar.setTitle("活动报名");
        titleBar.setLeftButton(R.drawable.btn_back, new ArtistWorkListBackClickListener(this));

        titleBar.setRightIcon(R.drawable.btn_send, new ArtistWorkListSubmitClickListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void open(View v) {
        // The dialog and its listeners are built on first use and reused on every later call.
        if (publishPopup == null) {
            publishPopup = new ScreenWidthDialog(this, R.layout.pop_publish_dialog);
            publishPopup.setClickListenerById(R.id.tonext,
                    new ArtistWorkListRefreshClickListener(this));
            publishPopup.setCancelClickListener(
                    new ArtistWorkListCancelClickListener(this));
        }
        publishPopup.showAtCenter(v);
    }
}
