/*
 * Fills the bottom panel of the design screen on the host Activity. That panel holds a main
 * horizontal row (photoLine) and a second color row (colorScroll/colorLine). showFilters puts one
 * tile per filter effect into the main row. showFontsAndColors puts font tiles into the main row
 * and color swatches into the color row. showPhotoPicker puts album and camera buttons into the
 * main row. Each show method clears earlier tiles and sets visibility itself, and hide collapses
 * the panel. Tile click listeners receive this helper, the caller's callback and the tile index.
 * updateTabStyles separately restyles a list of tab labels.
 */
package com.ixlelor.artgoer.business.design;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Filter_Effect_Info;
import com.ixlelor.artgoer.edit.ArtFilterSelector;
import com.ixlelor.artgoer.edit.FilterUtils;
import com.ixlelor.artgoer.edit.TextBitmap;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类说明：横向gridView
 */
public class ArtDesginHorizontalItemHelper {
	/**
	 * Cast to Activity in initViews, so it must be an Activity whose layout holds the panel ids.
	 */
	Context context;
	/**
	 * Replaced in initViews by FilterUtils.getFilterEffects(); its order sets the index each
	 * filter tile passes to FilterApplyClickListener.
	 */
	private ArrayList<Filter_Effect_Info> filters = new ArrayList<Filter_Effect_Info>();
	/**
	 * photoLine  滤镜图片父类容器
	 */
	private LinearLayout photoLine;	
	/**
	 * photoScroll  滤镜图片父类容器
	 */
	private HorizontalScrollView photoScroll;
	/**
	 * Starts hidden; each show method makes it visible and hide collapses it again.
	 */
	private LinearLayout bottomLayout;
	
	
	/**
	 * colorLine 手绘字体和颜色父类容器
	 */
	private LinearLayout colorLine;
	/**
	 * colorScroll 手绘字体和颜色父类容器
	 */
	private HorizontalScrollView colorScroll;

	
	/**
	 * Stored by setListener.
	 */
	ImageFilterCallback listener;
	
	int colors[] ={
			
	};
	
	String placeholders[] = {
			"","","","","","","",
			"","","","","","","",
			"","","","","","",""
	};
	
	
	/**
	 * Each entry is joined to "fonts/" to form an asset path for the tile's typeface. Its position
	 * is the index passed to FontItemClickListener, and its length decides which tile is first or
	 * last when margins are set.
	 */
	String fontNames[] = {
			"210", "209", "208", "207", "206", "205","204","203","202","201"
	};
	
	String fontLabels[] = {
			"", "", "Varsity","Forte","Eccentric Std","Clarendon Condensed","Chiller","Brush Script Std","","Academic M54"
	};

	/**
	 * Returns true at the first char in the range 0x4E00..0x9FBB, the CJK Unified Ideographs
	 * block. Example: "a中" is true at index 1, while "abc" is false.
	 */
	public static final boolean containsChinese(String s) {
        boolean result = false;
        char[] cc = s.toCharArray();
        for (int i = 0; i < cc.length; i++) {
            if (cc[i] >= 0x4e00 && cc[i] <= 0x9fbb) {
                result = true;
                break;
            }
        }
        return result;
    }
	
	public ArtDesginHorizontalItemHelper(Context context) {
		this.context = context;
		initViews();
	}

	/**
	 * The panel is hidden from the start, so nothing shows until a show method runs.
	 */
	private void initViews() {
		filters = FilterUtils.getFilterEffects();
		bottomLayout = (LinearLayout) ((Activity) context).findViewById(R.id.show_bottom);
		photoLine =  (LinearLayout) ((Activity) context).findViewById(R.id.addpic_line);
		photoScroll = (HorizontalScrollView) ((Activity) context).findViewById(R.id.addpic);
		colorLine = (LinearLayout) ((Activity) context).findViewById(R.id.addpic_line_color);
		colorScroll = (HorizontalScrollView) ((Activity) context).findViewById(R.id.addpic_color);

		bottomLayout.setVisibility(View.GONE);
	}

	/**
	 * Clears only the main row; colorLine keeps its swatches until showFontsAndColors clears it.
	 */
	public void hide() {
		bottomLayout.setVisibility(View.GONE);
		colorScroll.setVisibility(View.GONE);
		photoLine.removeAllViews();
	}

	/**
	 * Uses the context passed in, not the field. The tab at curIndex gets black text and a check
	 * drawable, and every other tab gets gray text and an uncheck drawable. Only indices 0 to 3
	 * get drawables; a tab beyond that changes color only.
	 */
	public void updateTabStyles(Context context,
            int curIndex,
            List<TextView> mTabItems){
		for (int index = 0; index < mTabItems.size(); index++) {
            if (index == curIndex) {
                mTabItems.get(index).setTextColor(
                        context.getResources().getColor(R.color.black));
                switch (index) {
	                case 0:
	                    ToastUtil.setTextDrawable(context, mTabItems.get(index), R.drawable.desgin_diy_1_check);
	                    break;
	                case 1:
	                    ToastUtil.setTextDrawable(context, mTabItems.get(index),
	                            R.drawable.desgin_diy_2_check);
	                    break;
	                case 2:
	                    ToastUtil.setTextDrawable(context, mTabItems.get(index),
	                            R.drawable.desgin_diy_3_check);
	                    break;
	                case 3:
	                    ToastUtil.setTextDrawable(context, mTabItems.get(index),
	                            R.drawable.desgin_diy_4_check);
	                    break;
	                default:
	                    	break;
                }


            } else {
            	mTabItems.get(index).setTextColor(
                        context.getResources().getColor(R.color.tv_949494_gray));
                switch (index) {
                case 0:
                    ToastUtil.setTextDrawable(context, mTabItems.get(index), R.drawable.desgin_diy_1_uncheck);
                    break;
                case 1:
                    ToastUtil.setTextDrawable(context, mTabItems.get(index),
                            R.drawable.desgin_diy_2_uncheck);
                    break;
                case 2:
                    ToastUtil.setTextDrawable(context, mTabItems.get(index),
                            R.drawable.desgin_diy_3_uncheck);
                    break;
                case 3:
                	ToastUtil.setTextDrawable(context, mTabItems.get(index),
                            R.drawable.desgin_diy_4_uncheck);
                    break;
                default:
                    	break;
            }

            }
        }
	}
	
	
	/**
	 * 滤镜界面显示
	 * 
	 * @param listener
	 *            滤镜切换回调
	 */
	public void showFilters(ArtFilterSelector listener) {
		// Hides the color row and rebuilds one tile per filter, decoding each icon bitmap again on
		// every call. Only the image, not the whole tile, takes the click.
		bottomLayout.setVisibility(View.VISIBLE);
		colorScroll.setVisibility(View.GONE);
		photoLine.removeAllViews();
		for (int i = 0; i < filters.size(); i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_desgin_filter, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_show);
			TextView textView = (TextView) view.findViewById(R.id.tv_show);
			imageView.setImageBitmap((BitmapFactory.decodeResource(context.getResources(),filters.get(i).getIconId())));
			textView.setText(filters.get(i).getName());
			imageView.setOnClickListener(new FilterApplyClickListener(this, listener,i));
			photoLine.addView(view);
		}
		
	}
	
	/**
	 * 手绘颜色和字体
	 * 
	 * @param listener
	 *            手绘字体和颜色回调
	 */
	public void showFontsAndColors(TextBitmap listener){
		// Shows both rows and rebuilds them from scratch. Font tiles are 60x40dp with a left
		// margin of 15dp on the first and 10dp on the rest, and the last also gets a 10dp right
		// margin. With 10 fonts, i=0 gets 15dp, i=1..8 get 10dp and i=9 gets 10dp on both sides.
		bottomLayout.setVisibility(View.VISIBLE);
		colorScroll.setVisibility(View.VISIBLE);
		photoLine.setVisibility(View.VISIBLE);
		colorLine.removeAllViews();
		photoLine.removeAllViews();
		for (int i = 0; i < fontNames.length; i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_custom_image, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_show);
			TextView textView = (TextView) view.findViewById(R.id.tv_show);
			imageView.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 60), DisplayUtil.dp2px(context, 40));
			if (i == 0) {
				// 图片在最前面时
				layoutParams.setMargins(DisplayUtil.dp2px(context, 15), 0, 0, 0);
			} else if (i != 0 && i != fontNames.length - 1) {
				// 图片在中间时
				layoutParams.setMargins(DisplayUtil.dp2px(context, 10), 0, 0, 0);
			} else if (i == fontNames.length - 1) {
				// 图片在最后时
				layoutParams.setMargins(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
			}
			
			// A new Typeface is created from the assets for each tile on every call.
			textView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/"+fontNames[i]+""));
			if(i==0||i==1){
				textView.setText("");
			}else
				textView.setText("");
			textView.setLayoutParams(layoutParams);
			textView.setOnClickListener(new FontItemClickListener(this,listener,i));
			photoLine.addView(view);
		}
		
		// Color swatches are 28dp squares with a 5dp left margin; the last one adds a 10dp right
		// margin, and each passes its index to FilterItemClickListener.
		for (int i = 0; i < colors.length; i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_custom_image, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_show);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 28), DisplayUtil.dp2px(context, 28));
			if (i == 0) {
				// 图片在最前面时
				layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
			} else if (i != 0 && i != colors.length - 1) {
				// 图片在中间时
				layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
			} else if (i == colors.length - 1) {
				// 图片在最后时
				layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 10), 0);
			}
			imageView.setBackgroundColor(colors[i]);
			imageView.setLayoutParams(layoutParams);
			imageView.setOnClickListener(new FilterItemClickListener(this,listener,i));
			colorLine.addView(view);
		}
	}



	public void setListener(ImageFilterCallback listener) {
		this.listener = listener;
	}

	/**
	 * 展示添加图片界面
	 */
	public void showPhotoPicker(){
		// Hides the color row and puts one inflated view holding both buttons into the main row.
		// The album button is widened to the full screen width and made 50dp high.
		bottomLayout.setVisibility(View.VISIBLE);
		colorScroll.setVisibility(View.GONE);
		photoLine.removeAllViews();
		View view = LayoutInflater.from(context).inflate(R.layout.item_desgin_photo, null);
		Button btnPhoto = (Button) view.findViewById(R.id.btn_photo);
		Button btnCamera = (Button) view.findViewById(R.id.btn_camea);
		btnPhoto.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil2.getScreenWidth(context), DisplayUtil.dp2px(context, 50)));
		btnPhoto.setOnClickListener(new ZeroIndexClickListener(this));
		btnCamera.setOnClickListener(new OneIndexClickListener(this));
		photoLine.addView(view);
	}

	/**
	 * Gives callers the panel so they can check or change its visibility.
	 */
	public LinearLayout getBottomLayout(){
		return bottomLayout;
	}

}
