/*
 * Shows the user's orders in a ViewPager with five pages, one per order status, driven by a row of
 * five radio tabs. Tabs and statuses are added in the same order, so tab i, page i and
 * statuses.get(i) match. Tab clicks go through OrderTabClickListener with their index, and page
 * changes come back through onPageSelected to check the matching tab. initTabs must run before
 * bindTabClicks and initPager, since it fills tabButtons and finds pager.
 */
package com.ixlelor.artgoer.business.store;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseArtActivity implements
        OnPageChangeListener {

    private RadioButton allTab;

    private RadioButton waitPayTab;

    private RadioButton waitDeliveryTab;

    private RadioButton shippedTab;

    private RadioButton afterSalesTab;

    private List<RadioButton> tabButtons = null;

    private OrderPagerAdapter pagerAdapter;

    /**
     * Package-private, and also handed to OrderPagerAdapter.
     */
    ViewPager pager;

    private List<OrderStatus> statuses;

    private void initTabs() {
        tabButtons = new ArrayList<RadioButton>();
        allTab = (RadioButton) this.findViewById(R.id.allorder);
        waitPayTab = (RadioButton) this.findViewById(R.id.waitpay);
        waitDeliveryTab = (RadioButton) this.findViewById(R.id.waitdelivery);
        shippedTab = (RadioButton) this.findViewById(R.id.shipped);
        afterSalesTab = (RadioButton) this.findViewById(R.id.after_sales);
        pager = (ViewPager) this.findViewById(R.id.myviewpager);

        // The order added here is the index order that both the click listeners and onPageSelected
        // rely on.
        tabButtons.add(allTab);
        tabButtons.add(waitPayTab);
        tabButtons.add(waitDeliveryTab);
        tabButtons.add(shippedTab);
        tabButtons.add(afterSalesTab);
    }

    private void initTitleBar() {
        titleBar = (BaseTitlebar) this.findViewById(R.id.title_bar);
        titleBar.setTitle("我的订单");
        titleBar.setLeftIcon(R.drawable.btn_back, new MyOrderBackListener(this));
    }

    private void bindTabClicks() {
        for (int i = 0; i < this.tabButtons.size(); i++) {
            // Each listener receives its tab's index, which is also the page index.
            this.tabButtons.get(i).setOnClickListener(
                    new OrderTabClickListener(this, i));
        }
    }

    private void initPager() {
        statuses = new ArrayList<OrderStatus>();
        // Must match the tabButtons order: index 0 is all orders and index 4 is after-sales.
        statuses.add(OrderStatus.order_all);
        statuses.add(OrderStatus.Wait_pay);
        statuses.add(OrderStatus.Wait_delivery);
        statuses.add(OrderStatus.Shipped);
        statuses.add(OrderStatus.AfterSales);

        pagerAdapter = new OrderPagerAdapter(this, this.getSupportFragmentManager(), statuses,pager);

        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        // Starts on the all-orders page.
        pager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.act_my_order);
        initTabs();
        initTitleBar();
        bindTabClicks();
        initPager();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Checks the radio button at the selected index, and every other tab gets a normal typeface.
     * For example, selecting page 2 checks the wait-for-delivery tab.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < this.tabButtons.size(); i++) {
            if (i == position) {
                this.tabButtons.get(i).setChecked(true);
            } else {
                RadioButton item =this.tabButtons.get(i);
                    item.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL ));
            }

        }
    }

}
