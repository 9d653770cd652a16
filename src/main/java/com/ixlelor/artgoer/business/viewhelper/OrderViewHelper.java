/*
 * Shows one crowdfunding order: recipient name, phone and address, creation date, amount, order
 * number, project cover and name, and payback text. The constructor keeps the root view and looks
 * up the child views once; bindOrder then copies fields from the order model into them. Several
 * views are written only when their source data is present, so on a reused view they keep whatever
 * an earlier order put there.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.CrowdfundingOrderVoModel;
import com.ixlelor.frame.util.StringUtils;

public class OrderViewHelper extends BaseViewHelper
{
    private ImageView imageView;

    private TextView stateView;

    private TextView addressNameView;

    private TextView addressPhoneView;

    private TextView addressDescView;

    private LinearLayout linearLayout;

    private TextView dateView;

    private TextView orderNumberView;

    private TextView namesView;

    private TextView paybackView;

    private TextView priceView;

    private View rootView;

    public OrderViewHelper(Context context, View view)
    {
        this.context = context;
        this.rootView = view;
        findViews();
    }

    /**
     * rootView must be non-null, since every lookup goes through it.
     */
    private void findViews()
    {
        imageView = (ImageView)rootView.findViewById(R.id.image);
        stateView = (TextView)rootView.findViewById(R.id.tv_state);
        addressNameView = (TextView)rootView.findViewById(R.id.tv_address_name);
        addressPhoneView = (TextView)rootView.findViewById(R.id.tv_address_phone);
        addressDescView = (TextView)rootView.findViewById(R.id.tv_address_desc);
        linearLayout = (LinearLayout)rootView.findViewById(R.id.linear);
        dateView = (TextView)rootView.findViewById(R.id.tv_date);
        orderNumberView = (TextView)rootView.findViewById(R.id.order_number);
        namesView = (TextView)rootView.findViewById(R.id.tv_names);
        paybackView = (TextView)rootView.findViewById(R.id.tv_payback_text);
        priceView = (TextView)rootView.findViewById(R.id.tv_price);
    }

    public void bindOrder(CrowdfundingOrderVoModel order)
    {
        addressNameView.setText(order.nickname);
        addressPhoneView.setText(order.mobile);
        addressDescView.setText(order.userAddress);
        // Only values longer than 10 characters are cut to their first 10, e.g. a 19-character
        // value keeps characters 0 to 9; a null value or one of 10 characters or fewer leaves the
        // date view as it was.
        if (order.createAt != null && order.createAt.length() > 10)
        {
            dateView.setText(order.createAt.substring(0, 10));
        }
        // funds is concatenated as it is after the currency sign, so its string form decides the
        // displayed format.
        priceView.setText("¥" + order.funds);
        orderNumberView.setText("订单号：" + order.id);

        // Cover and name are set together and only when there is a cover URL; a project without
        // one shows neither.
        if (order.project != null && order.project.coverUrl != null)
        {
            loadImage(order.project.coverUrl);
            namesView.setText(order.project.projectName);
        }

        // A null payback or empty substance leaves the payback text unchanged.
        if (order.payback != null && !StringUtils.isEmpty(order.payback.substance))
        {
            paybackView.setText(order.payback.substance);
        }
    }

    private void loadImage(String imageUrl)
    {
        ImageLoader.getInstance().displayImage(imageUrl, imageView, ArtGoerApplication.getRgbDisplayOptions(), null);
    }
}
