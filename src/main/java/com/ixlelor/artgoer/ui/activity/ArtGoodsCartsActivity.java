/*
 * Shows the shopping cart in a swipeable list and keeps a running total of the selected items.
 * loadCart fetches the cart through ArtGoodsCartsResponseHandler. showItems fills allItems and
 * splits it into selectedItems and unselectedItems, and updateTotalPrice rebuilds that split while
 * summing price times quantity. Each row is built in getItemView by a GoodsCartItemHolder, with
 * click and touch listeners that receive this activity and the row's model. deleteItem asks the
 * server to remove a row and removeItem drops it locally. The static needRefresh flag lets
 * onResume strip the selected items from the list.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GoodsCartItemHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.view.SwipeListView;
import com.ixlelor.artgoer.data.GoodsCartsModel;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车界面
 * 
 */
public class ArtGoodsCartsActivity extends BaseArtActivity implements ItemViewFactory {

    private SwipeListView itemListView;

    EmptyViewListAdapter adapter;

    private View bottomLayout;

    TextView totalPriceView;

    List<GoodsCartsModel> allItems;

    List<GoodsCartsModel> selectedItems;

    List<GoodsCartsModel> unselectedItems;

    TextView selectAllButton;

    /**
     * Static, so it is shared across instances and reachable from other classes. onCreate resets
     * it, and onResume clears it after acting on it.
     */
    public static boolean needRefresh = false;

    private TextView buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_art_goods_carts);
        needRefresh = false;
        initTitleBar();
        initViews();
        // initAdapter must follow initViews because it attaches the adapter to itemListView. It
        // also creates allItems, which showItems, onResume and updateTotalPrice all rely on.
        initAdapter();
        loadCart();
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        if (needRefresh) {
            // Every item still marked selected is removed from the shown list. Only the local
            // lists change here; no request is sent.
            for (GoodsCartsModel model : selectedItems) {
                allItems.remove(model);
            }
            updateTotalPrice();
            if (allItems.size() == 0) {
                showEmptyView("购物车是空的", R.drawable.shopping_carts_empty);
            }
            adapter.notifyDataSetChanged();
            needRefresh = false;
        }
    }

    void showItems(List<GoodsCartsModel> items) {
        // allItems is the list the adapter was built with, so it is refilled in place rather than
        // replaced.
        allItems.clear();
        allItems.addAll(items);
        selectedItems.clear();
        unselectedItems.clear();

        // On an empty cart the selection lists stay empty and the adapter is not notified.
        if (allItems.size() == 0) {
            showEmptyView("购物车是空的", R.drawable.shopping_carts_empty);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            for (GoodsCartsModel model : allItems) {
                if (model.isSelect) {
                    selectedItems.add(model);
                } else {
                    unselectedItems.add(model);
                }
            }
            updateTotalPrice();
            adapter.notifyDataSetChanged();
        }
    }

    private void loadCart() {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getCartsShowUrl();
        Logger.verbose("购物车列表："+url+"?"+params.toString());
        
        ArtGoodsCartsResponseHandler handler = new ArtGoodsCartsResponseHandler(ArtGoodsCartsActivity.this);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        selectedItems = new ArrayList<GoodsCartsModel>();
        unselectedItems = new ArrayList<GoodsCartsModel>();
        itemListView = (SwipeListView) findViewById(R.id.itemlist);

        bottomLayout = findViewById(R.id.bottom_layout);
        bottomLayout.setVisibility(View.VISIBLE);
        totalPriceView = (TextView) findViewById(R.id.all_price);
        buyButton = (TextView) findViewById(R.id.tv_buy);
        // The tag mirrors the total as a string. It starts at "0" and updateTotalPrice rewrites
        // it.
        totalPriceView.setTag("0");
        selectAllButton = (TextView) findViewById(R.id.selcet_all);
        selectAllButton.setTag("select_all");
        selectAllButton.setOnClickListener(new CartSelectAllClickListener(this));
        buyButton.setOnClickListener(new ArtGoodsCartsCheckoutListener(this));
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        allItems = new ArrayList<GoodsCartsModel>();
        adapter = new EmptyViewListAdapter(this, allItems, this);
        itemListView.setAdapter(adapter);

    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup listParentView, final Object itemObj) {
        GoodsCartItemHolder holder = null;
        // Recycled rows reuse their holder from the view tag, so the model and both listeners are
        // rebound on every call to match the current row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_goods_carts, null);
            holder = new GoodsCartItemHolder(getActivityContext(), convertView, itemListView.getRightViewWidth());
            convertView.setTag(holder);
        } else {
            holder = (GoodsCartItemHolder) convertView.getTag();
        }
        final GoodsCartsModel model = (GoodsCartsModel) itemObj;
        holder.bindItem(model);
        holder.setTotalPriceView(totalPriceView);
        holder.iconImage.setOnClickListener(new CartItemClickListener(this, model));

        holder.rightLayout.setOnTouchListener(new CartItemTouchListener(this, model));

        return convertView;
    }

    void updateTotalPrice() {
        selectedItems.clear();
        unselectedItems.clear();

        // Integer sum over selected items only: a selected item priced 30 with quantity 2, plus
        // one priced 15 with quantity 1, gives 75, shown as "¥ 75" and tagged "75".
        int currentTotalPrice = 0;
        for (GoodsCartsModel model : allItems) {
            if (model.isSelect) {
                selectedItems.add(model);
                currentTotalPrice += model.goodsPrice * model.goodsNumber;
            } else {
                unselectedItems.add(model);
            }
        }

        ToastUtil.setDrawable(getActivityContext(), selectAllButton, R.drawable.item_choose_press);

        totalPriceView.setText("¥ " + currentTotalPrice);
        totalPriceView.setTag(currentTotalPrice+"");
    }

    void deleteItem(GoodsCartsModel model) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getDeleteCartsGoodsUrl(model.id);
        Logger.verbose("删除购物车商品：" + url + "?" + params.toString());

        // Only the request is sent here; the local lists are changed by removeItem, not by this
        // method.
        ArtGoodsCartsDeleteHandler handler = new ArtGoodsCartsDeleteHandler(ArtGoodsCartsActivity.this, model);
        HttpHelper.getClient().post(url, params, handler);
    }

    void removeItem(GoodsCartsModel model) {
        allItems.remove(model);
        selectedItems.remove(model);
        unselectedItems.remove(model);
        // updateTotalPrice rebuilds both split lists from allItems, so the total reflects the
        // removal.
        updateTotalPrice();
        if (allItems.size() == 0) {
            showEmptyView("购物车是空的", R.drawable.shopping_carts_empty);
        }
        adapter.notifyDataSetChanged();
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("购物车");
        titleBar.setLeftButton(R.drawable.btn_back, new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
