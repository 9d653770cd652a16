/*
 * Holds the views of one goods order row and fills them from a GoodsorderModel. bind resets the
 * count to the model's goodsNumber and shows the picture, name, attributes and selection icon.
 * bindNumber then attaches the plus and minus listeners, which change goodsNum on this helper and
 * call updateButtons. goodsOrder, saved by bindNumber, supplies the upper limit, so updateButtons
 * must not run before the first bind.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GoodsorderModel;

public class GoodsOrderItemViewHelper extends BaseViewHelper {

    public ImageView picView;

    public TextView titleView;
    public TextView msgView;
    public TextView priceView;

    public RelativeLayout leftItemLayout;
    public RelativeLayout rightItemLayout;

    public TextView cartsView;
    private View itemView;

    public ImageView iconView;

    /**
     * 加
     */
    public View addView;

    /**
     * 减
     */
    public View subtractView;

    /**
     * 减 C
     */
    public View subtractCView;

    /**
     * 减 a
     */
    public View subtractAView;

    /**
     * 减 b
     */
    public View subtractBView;

    /**
     * 数量
     */
    public TextView goodsNumView;

    /**
     * 商品数量
     */
    public int goodsNum;

    /**
     * Last bound model; updateButtons reads its goodsNumber as the upper limit, and it is null
     * until bind has run.
     */
    private GoodsorderModel goodsOrder;

    /**
     * Looks up all child views at once, so itemView must contain every id that bindViews reads.
     */
    public GoodsOrderItemViewHelper(Context context, View itemView) {
        this.context8 = context;
        this.itemView = itemView;

        bindViews();
    }

    private Context context8;

    private void bindViews() {
        leftItemLayout = (RelativeLayout) itemView.findViewById(R.id.item_left);
        rightItemLayout = (RelativeLayout) itemView.findViewById(R.id.item_right);

        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        picView = (ImageView) itemView.findViewById(R.id.iv_pic);

        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        msgView = (TextView) itemView.findViewById(R.id.tv_msg);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        goodsNumView = (TextView) itemView.findViewById(R.id.goods_num);

        subtractView = itemView.findViewById(R.id.goods_subtract);
        subtractCView = itemView.findViewById(R.id.goods_subtract_c);
        subtractAView = itemView.findViewById(R.id.goods_subtract_a);
        subtractBView = itemView.findViewById(R.id.goods_subtract_b);
        addView = itemView.findViewById(R.id.goods_add);
        cartsView = (TextView) itemView.findViewById(R.id.carts_sq);
    }

    /**
     * First resets both buttons to clickable with dark bars, then greys and disables whichever end
     * of the range goodsNum has reached.
     */
    void updateButtons(int goodsNum) {

        subtractView.setClickable(true);
        addView.setClickable(true);
        subtractCView.setBackgroundColor(0xff666666);
        subtractAView.setBackgroundColor(0xff666666);
        subtractBView.setBackgroundColor(0xff666666);
        subtractView.setBackgroundResource(R.drawable.border_d4d4d4_all_1px);
        addView.setBackgroundResource(R.drawable.border_d4d4d4_all_1px);
        // Lower bound: goodsNum 1 or less greys the c bar and disables minus.
        if (goodsNum <= 1) {
            subtractCView.setBackgroundColor(0xffd4d4d4);
            subtractView.setBackgroundResource(R.drawable.border_ececec_all_1px);
            subtractView.setClickable(false);
        }

        // Upper bound: with goodsNumber 5, goodsNum 5 greys the a and b bars and disables add;
        // with goodsNumber 1 both checks fire and both buttons end disabled.
        if (goodsNum >= goodsOrder.goodsNumber) {
            subtractAView.setBackgroundColor(0xffd4d4d4);
            subtractBView.setBackgroundColor(0xffd4d4d4);
            addView.setBackgroundResource(R.drawable.border_ececec_all_1px);
            addView.setClickable(false);
        }
    }


    /**
     * Loads a 120 by 120 thumbnail URL built by the application into picView.
     */
    private void loadPicture(String picUrl) {
        ImageLoader.getInstance().displayImage(
                ArtGoerApplication.buildThumbnailUrl(picUrl, 120, 120), picView,
                ArtGoerApplication.getRgbDisplayOptions());
    }


    /**
     * Selected rows show the pressed choose icon, the others the plain one.
     */
    private void showChoose(GoodsorderModel galleryModel) {
        int resId = galleryModel.isSelect ? R.drawable.item_choose_press : R.drawable.item_choose;
        iconView.setImageResource(resId);
    }

    /**
     * 绑定 数字
     */
    private void bindNumber(GoodsorderModel model) {
        // Saved first so that this call's updateButtons and the listeners' later calls use this
        // model's limit.
        this.goodsOrder = model;
        goodsNumView.setText(goodsNum + "");
        priceView.setText("¥ " + model.goodsPrice * goodsNum);

        addView.setOnClickListener(new GoodsIncreaseClickListener(this, model));

        // Setting a listener makes a view clickable again, so updateButtons runs after both.
        subtractView.setClickable(false);
        subtractView.setOnClickListener(new GoodsDecreaseClickListener(this, model));

        // Because the count starts at goodsNumber, this normally leaves add disabled and minus
        // enabled, unless goodsNumber is 1.
        updateButtons(goodsNum);

    }


    /**
     * The buttons change only goodsNum on this helper, and every bind resets it from the model.
     */
    public void bind(GoodsorderModel model) {
        goodsNum = model.goodsNumber;
        loadPicture(model.goodsPicUrl);
        titleView.setText(model.goodsName);

        // Size, colour and material are appended in that order, each followed by a space and
        // skipped when null; size L and colour red show "L red ".
        msgView.setText("");
        if (model.goodsSize != null) {
            msgView.append(model.goodsSize + " ");
        }
        if (model.goodsColor != null) {
            msgView.append(model.goodsColor + " ");
        }
        if (model.goodsMaterial != null) {
            msgView.append(model.goodsMaterial + " ");
        }

        showChoose(model);
        bindNumber(model);
    }

}
