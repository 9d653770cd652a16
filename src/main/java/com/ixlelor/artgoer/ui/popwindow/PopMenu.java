/*
 * Wraps a full-screen PopupWindow around an inflated list. addItem appends a MenuItem to items and
 * notifies the list's adapter, which MenuItemAdapter builds over this menu. Positions in the item
 * click listener follow the order of the addItem calls.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixlelor.artgoer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of titled items that pops up over the bottom of the screen; a tap outside the list
 * closes it. The caller adds the items and the item click listener.
 */
public class PopMenu {

	final Activity activity;
	final List<MenuItem> items = new ArrayList<MenuItem>();
	final PopupWindow popupWindow;
	private final ListView listView;

	public PopMenu(Activity activity) {
		this.activity = activity;
		View view = activity.getLayoutInflater().inflate(R.layout.pop_menu, null, false);
		// The root view covers the whole screen, so a tap the list does not take reaches this
		// listener.
		view.setOnClickListener(new DismissClickListener(this));
		listView = (ListView) view.findViewById(R.id.pop_menu_list);
		listView.setAdapter(new MenuItemAdapter(this));
		// Focusable (true) lets the popup take key input, such as back, while it is shown.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// ColorDrawable reads ARGB, so the 0x80 alpha gives a half-transparent backdrop over the
		// screen.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}

	public void addItem(String title) {
		MenuItem item = new MenuItem(this);
		item.title = title;
		items.add(item);
		((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * Each title notifies the adapter once. Order is kept, so titles[i] gets position i when no
	 * items were added before.
	 */
	public void addItems(String[] titles) {
		for (String title : titles) {
			addItem(title);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void showAtLocation(View parent) {
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/** The view that opens the menu was tapped: opens it, or closes it when it is open. */
	public void onViewClick(View view) {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			showAtLocation(view);
		}
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
