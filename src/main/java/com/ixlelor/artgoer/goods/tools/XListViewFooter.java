/*
 * Footer row for GListView: it inflates a layout holding a hint text and a progress bar and serves
 * as the list's load-more indicator. GListView grows the content's bottom margin during a pull-up
 * drag and animates it back, and picks the hint or the spinner through setState.
 */
package com.ixlelor.artgoer.goods.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

/**
 * ListView最下面一行的正在加载
 */
public class XListViewFooter extends LinearLayout {
	private TextView hintView;
	private Context context;
	private View contentView;
	private View progressBar;
	
	public XListViewFooter(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		this.context=context;
		LayoutInflater lif=LayoutInflater.from(this.context);
		LinearLayout moreView=(LinearLayout)lif.inflate(R.layout.view_xlistview_footer, null);
		addView(moreView);
		// Fills the width; height follows the content, which hideContent and showContent switch.
		moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		contentView=moreView.findViewById(R.id.xlistview_footer_content);
		progressBar=moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView=(TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	public void hideContent(){
		// Zero height hides the footer without removing it from the list.
		LayoutParams lp=(LinearLayout.LayoutParams)contentView.getLayoutParams();
		lp.height=0;
		contentView.setLayoutParams(lp);
	}
	
	public void showContent(){
		LayoutParams lp=(LinearLayout.LayoutParams)contentView.getLayoutParams();
		lp.height=LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
	
	public int getBottomMargin(){
		// The pull distance is stored as this margin.
		LayoutParams lp=(LinearLayout.LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	public void setBottomMargin(int height){
		// Negative values are ignored, so the margin never drops below 0.
		if(height>=0){
			LayoutParams lp=(LinearLayout.LayoutParams)contentView.getLayoutParams();
			lp.bottomMargin=height;
			contentView.setLayoutParams(lp);
		}
	}
	
	/**
	 * @param i 0提示上滑查看更多，1提示松开载入更多， 2正在加载
	 */
	public void setState(int i) {
		// Both indicators are hidden first; then 1 shows one fixed hint, 2 only the progress bar,
		// and any other value, 0 included, a different hint.
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintView.setVisibility(View.INVISIBLE);
		if (i == 1)
		{
			hintView.setVisibility(View.VISIBLE);
			hintView.setText("\u677e\u5f00\u8f7d\u5165\u66f4\u591a");
		} else if (i == 2)
		{
			progressBar.setVisibility(View.VISIBLE);
		} else
		{
			hintView.setVisibility(View.VISIBLE);
			hintView.setText("\u4e0a\u6ed1\u67e5\u770b\u66f4\u591a");
		}
	}
	
	/**
	 * Text set here lasts until the next setState call.
	 */
	public void setText(String s) {
		hintView.setText(s);
	}
}
