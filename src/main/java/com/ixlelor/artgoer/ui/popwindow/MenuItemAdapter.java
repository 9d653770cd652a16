/*
 * Adapter for PopMenu's list. It reads menu.items on every call, so the count and rows follow that
 * list's current contents.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.frame.util.ToastUtil;

final class MenuItemAdapter extends BaseAdapter {
	final PopMenu menu;

	MenuItemAdapter(PopMenu menu) {
		this.menu = menu;	
	}

	@Override
	public int getCount() {
		return menu.items.size();
	}

	@Override
	public Object getItem(int position) {
		return menu.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift whenever items change.
		return position;
	}

	/**
	 * A row is inflated once and reused through the MenuItemHolder in its tag. Title and icon are
	 * set on every call because a reused row may have shown another item. The icon goes onto the
	 * name view through ToastUtil.setTextIcon.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder = null;
		if(convertView == null){
			 convertView = menu.activity.getLayoutInflater().inflate(R.layout.item_textview_and_icon,null,false);
			 holder = new MenuItemHolder(this);
			 holder.nameView = (TextView)convertView.findViewById(R.id.name);
			 convertView.setTag(holder);
		}else{
			holder = (MenuItemHolder)convertView.getTag();
		}
		holder.nameView.setText(menu.items.get(position).title);
		ToastUtil.setTextIcon(menu.activity, holder.nameView,menu.items.get(position).iconResId);
		return convertView;
	}
}
