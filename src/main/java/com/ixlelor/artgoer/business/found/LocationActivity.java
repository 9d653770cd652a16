/*
 * Lists places around the device's current location using the Baidu location SDK. initViews
 * creates the LocationClient and registers this activity as its listener. setLocationOption asks
 * for GPS, the address and nearby points of interest in high-accuracy mode, and onCreate then
 * starts the client. Each location update arrives in onReceiveLocation, which rebuilds pois as the
 * city followed by the nearby places and refreshes the adapter, which draws rows through
 * getItemView. The listener is unregistered in onDestroy.
 */
package com.ixlelor.artgoer.business.found;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.location.Poi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseArtActivity implements BDLocationListener, ItemViewFactory {
    private EditText searchText;
    protected PullToRefreshListView listView;
    protected ListView innerList;
    private EmptyViewListAdapter adapter;

    private LocationClient locationClient = null;

    String city;
	private List<Poi> pois;

	private TextView locationCheck;

	private View headerView;
    private void initViews() {
    	headerView = LayoutInflater.from(this).inflate(
				R.layout.item_location_top, null, false);
    	locationCheck=(TextView)headerView.findViewById(R.id.location_check);
        searchText=(EditText)findViewById(R.id.key_text);
        searchText.setVisibility(View.GONE);
        listView = (PullToRefreshListView) findViewById(R.id.itemlist);
        innerList = listView.getRefreshableView();
        
        
        // The header is added before initAdapter sets the adapter, as older ListView versions
        // require. The header also takes position 0, so item clicks report positions one higher
        // than the index in pois.
        innerList.addHeaderView(headerView);

        innerList.setDivider(new ColorDrawable(Color.WHITE));
        // A fully transparent selector removes the press highlight.
        innerList.setSelector(new ColorDrawable(0x00ffffff));
        innerList.setDividerHeight(0);
        listView.setPullLoadEnabled(false);
        // All pull and scroll loading is off; the list changes only when a location arrives.
        listView.setPullRefreshEnabled(false);
        listView.setScrollLoadEnabled(false);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        innerList.setOnItemClickListener(new LocationItemClickListener(this));
    }

    private void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle("所在位置");
        titleBar.setLeftButton(R.drawable.btn_back, new LocationCloseListener(this));
    }

    private void initAdapter() {
    	pois=new ArrayList<Poi>();
        adapter=new EmptyViewListAdapter(this, pois, this);
        innerList.setAdapter(adapter);
    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.isOpenGps();
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationMode.Hight_Accuracy);
        locationClient.setLocOption(option);
    }
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        LocationViewHolder holder;
        if (convertView == null) {
        	holder = new LocationViewHolder(this);
            convertView=LayoutInflater.from(this).inflate(R.layout.item_location, null,false);
            holder.nameView=(TextView)convertView.findViewById(R.id.location_name);
            holder.distanceView=(TextView)convertView.findViewById(R.id.location_address);
            convertView.setTag(holder);
        } else {
            holder=(LocationViewHolder)convertView.getTag();
        }
        // Only the name is shown; the second text view is hidden on every bind, including reused
        // rows.
        holder.distanceView.setVisibility(View.GONE);
        // Cast from the adapter's item argument, so the adapter's data must be Poi objects.
        Poi poi=(Poi)item;
        holder.nameView.setText(poi.getName());
        return convertView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        initViews();
        initTitleBar();
        showLocationSearching();
        // The adapter and pois must exist before the client starts, because onReceiveLocation
        // fills them and notifies the adapter.
        initAdapter();
        setLocationOption();
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.unRegisterLocationListener(this);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
    	// Clearing first makes each new location replace the list instead of adding to it.
    	pois.clear();
    	city = location.getCity();
    	// The city comes first as its own entry, built from the city code and the city name. A
    	// location with five nearby places therefore gives six rows below the header.
    	Poi extra=new Poi(location.getCityCode(), city, 1.0); 
    	pois.add(extra);
    	// getPoiList may return null, so its places are only added when a list is present.
    	List<Poi> found = location.getPoiList();
    	if (found != null) {
    		pois.addAll(found);
    	}
		hideEmptyLayout();
        
		// Logs every place name at verbose level.
		for (int i = 0; i < pois.size(); i++){
        	Logger.verbose(pois.get(i).getName());
        }
		adapter.notifyDataSetChanged();
    }


}
