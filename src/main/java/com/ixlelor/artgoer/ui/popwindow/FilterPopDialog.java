/*
 * Full-screen filter popup where the user picks one city and one exhibition-time option from two
 * flow layouts of chips, then hands the chosen codes to a registered fragment. The constructor
 * builds the time chips and fills cities from JSON cached in SharedPreferences. It then requests
 * the list from the server; a reply rebuilds the chips and overwrites the cache. Each FilterTypeUI
 * tracks its highlighted chip, while selectCity and selectTime hold the last confirmed choice.
 * Sure copies the highlights into them; Cancel and the close-pager listener roll the highlights
 * back to them.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.BasePopupWindow;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtFragment;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.view.ArtFlowLayout;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class FilterPopDialog extends BasePopupWindow {
    private Button btnCancel, btnSure;
    private ArtFlowLayout cityLayout, timeLayout;
    private FilterTypeUI mCityTypeUI, mTimeTypeUI;
    private View selectCity, selectTime;
    private BaseArtFragment fragment;
    private static FilterPopDialog mFilterPopDialog;
    private List<ExhibitCityVoModel> itemHotCitydate;

    /**
     * Attempts left for the city request; loadCities decrements it before each request, so a start
     * of 3 allows three requests in all.
     */
    private int getCityTime =3;//获取城市列表重试次数
    
    /**
     * Keeps one shared dialog and rebuilds it only when asked for a different context, comparing
     * the stored mActivity with the given context by reference.
     */
    public static FilterPopDialog getInstance(Context _context){
    	if(null == mFilterPopDialog || mFilterPopDialog.mActivity != _context)
    	{
    		mFilterPopDialog = new FilterPopDialog(_context);
    	}
    	return mFilterPopDialog;
    }

    /**
     * Unlike getInstance, this and createInstance build a fresh dialog on every call and leave the
     * shared one untouched.
     */
    public static FilterPopDialog newInstance(Context _context) {
        return new FilterPopDialog(_context);
    }

    public static FilterPopDialog createInstance(Context _context) {
        return new FilterPopDialog(_context);
    }

    private FilterPopDialog(Context _context) {
        super(_context, R.layout.dialog_display_filter);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle();
        findViews();
        initButtonListener();
        // Cities are first drawn from the cache so the popup is usable before the network reply;
        // loadCities later replaces them.
        initTimeItems();
        updateCityItems(null);
        loadCities();
    }

    private void setAnimationStyle() {
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_top);
    }

    private void findViews() {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        cityLayout = (ArtFlowLayout) view.findViewById(R.id.citieslist);
        timeLayout = (ArtFlowLayout) view.findViewById(R.id.timelist);

        // 8 dp gaps between chips, converted to pixels for the current display density.
        cityLayout.setMarginRight(DisplayUtil.dp2px(mActivity, 8));
        timeLayout.setMarginRight(DisplayUtil.dp2px(mActivity, 8));
        cityLayout.setMarginTop(DisplayUtil.dp2px(mActivity, 8));
        timeLayout.setMarginTop(DisplayUtil.dp2px(mActivity, 8));

    }

    /**
     * Confirms each group's highlighted chip; these confirmed views are what Cancel and the close
     * listener restore.
     */
    private void updateSelectView() {
        selectCity = mCityTypeUI.selectItem;
        selectTime = mTimeTypeUI.selectItem;
    }

    /**
     * With no fragment registered, Sure still dismisses and confirms but sends no result.
     */
    public void registerFilter(BaseArtFragment _frag) {
        fragment = _frag;
    }

    private void initButtonListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClosePagerListener(false);
                popupWindow.dismiss();
                updateSelectView();
                // The tags are the codes set in createItem: a time id and a city code, where "0"
                // is the all option in both groups.
                String temp = (String) selectTime.getTag();
                String temp1 = (String) selectCity.getTag();
                //发送筛选事件
                if (fragment != null) {
                    //友盟统计
                    MobclickAgent.onEvent(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.um_action_search));
                    Bundle mBundle = new Bundle();
                    // The city code goes under "CityCode" and the time id under "TimeCode".
                    mBundle.putString("CityCode", temp1);
                    mBundle.putString("TimeCode", temp);
                    fragment.onFilterResult(mBundle);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Before any Sure, both confirmed views are null; FilterTypeUI.updateSelectView
                // then falls back to each layout's first chip, which is the all option.
                mTimeTypeUI.updateSelectView(selectTime);
                mCityTypeUI.updateSelectView(selectCity);
                updateSelectView();
            }
        });

        // Registers the same rollback with the base class's close-pager hook; unlike Cancel, it
        // does not dismiss here.
        setOnClosePagerListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimeTypeUI.updateSelectView(selectTime);
                mCityTypeUI.updateSelectView(selectCity);
                updateSelectView();
            }
        });
    }

    private void initTimeItems() {
        String[] times = {"全部", "正在展", "历史展"};
        // Ids match labels by position: all is "0", current is "2", past is "1", so the display
        // order doesn't follow the numeric codes.
        String[] ids = {"0", "2", "1"};
        mTimeTypeUI = new FilterTypeUI(timeLayout);
        mTimeTypeUI.updateItem(times, ids);
    }

    /**
     * A null list means use the cached cities, and a non-null list is cached first. The all entry
     * is inserted after caching, so a later reload from the cache doesn't duplicate it.
     */
    public void updateCityItems(List<ExhibitCityVoModel> cities) {
        if (cities == null) {
            //使用保存在手机SP的城市
            cities = getLocalCitis();
        } else {
            syncCities(cities);
        }
        itemHotCitydate = cities;
        ExhibitCityVoModel model = new ExhibitCityVoModel();
        model.cityName = "全部";
        model.cityCode = "0";
        itemHotCitydate.add(0, model);

        // A new FilterTypeUI starts with no selection, so the rebuild highlights the all chip and
        // drops any earlier city choice; updateItem(List) also clears the old chips.
        mCityTypeUI = new FilterTypeUI(cityLayout);
        mCityTypeUI.updateItem(itemHotCitydate);
    }

    /**
     * Asynchronous GET of the city list; the response handler drives both the retries and the chip
     * refresh.
     */
    private void loadCities() {
        ArtRequestParams req = new ArtRequestParams();
        String url = req.getCities();
        getCityTime--;
        AsyncHttpResponseHandler mAsyncHttpResponseHandler = new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                // Retries recursively while attempts remain: request (2 left), fail, request (1),
                // fail, request (0), fail, stop.
                if (getCityTime > 0) {
                    loadCities();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                // The body is decoded with the platform default charset and parsed with fastjson;
                // a null data field leaves the current chips and cache unchanged.
                String str = new String(body);
                Response3<ExhibitCityVoModel> resp = JSON.parseObject(str, new TypeReference<Response3<ExhibitCityVoModel>>() {
                });
                if (resp.getData() != null) {
                    List<ExhibitCityVoModel> list = resp.getData();
                    updateCityItems(list);
                }
                // Reset so a later loadCities call gets a fresh three attempts.
                getCityTime = 3;
            }
        };
        HttpUtil.getClient().get(url, req, mAsyncHttpResponseHandler);
    }

    /**
     * Gson reads and writes the SharedPreferences cache; the network reply is parsed with fastjson
     * instead.
     */
    Gson gson = new Gson();

    /**
     * Reads "cities_json" from the "cities" preferences file; a missing or empty entry yields a
     * new mutable list, so updateCityItems can still insert the all entry.
     */
    private List<ExhibitCityVoModel> getLocalCitis() {
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences("cities", Context.MODE_PRIVATE);
        String list_json = sp.getString("cities_json", null);
        if (list_json != null && list_json.length() > 0) {
            return gson.fromJson(list_json, new TypeToken<List<ExhibitCityVoModel>>() {
            }.getType());
        } else {
            return new ArrayList<ExhibitCityVoModel>();
        }
    }


    public void syncCities(List<ExhibitCityVoModel> cities) {
        SharedPreferences sp = ArtGoerApplication.getInstance().getSharedPreferences("cities", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String json = gson.toJson(cities);
        editor.putString("cities_json", json);
        // commit writes synchronously and replaces the previously cached list.
        editor.commit();
    }

    /**
     * Runs one flow layout of single-choice chips: each chip's tag holds its code, and selectItem
     * is the chip whose TypeImage marker is visible.
     */
    public class FilterTypeUI {
        private ArtFlowLayout layout;
        private View selectItem;

        public FilterTypeUI(ArtFlowLayout _layout) {
            layout = _layout;
        }

        private View createItem(String name, String code) {
            View v = mActivity.getLayoutInflater().inflate(R.layout.item_text_filter, null, false);
            TextView tv = (TextView) v.findViewById(R.id.TypeName);
            tv.setText(name);
            v.setTag(code);
            return v;
        }

        /**
         * Hides the marker on the previous chip and shows it on the given one; null selects the
         * first child, so the layout must already hold at least one chip.
         */
        public void updateSelectView(View view) {
            if (view == null) {
                view = layout.getChildAt(0);
            }
            if (selectItem != null) {
                selectItem.findViewById(R.id.TypeImage).setVisibility(View.GONE);
            }
            view.findViewById(R.id.TypeImage).setVisibility(View.VISIBLE);
            selectItem = view;
        }

        private void createListener(View v) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the chip that is already highlighted only shows a toast and keeps
                    // the selection.
                    if (selectItem == view) {
                        ArtUtils.showMsg(mActivity, "当前选择未改变");
                    } else {
                        updateSelectView(view);
                    }

                }
            });

        }

        /**
         * Codes are positions as strings, e.g. the third name gets "2". Like the next overload,
         * this appends without clearing, and only the first chip added while nothing is selected
         * gets highlighted.
         */
        public void updateItem(String[] arr) {
            for (int i = 0; i < arr.length; i++) {
                View v = createItem(arr[i], i + "");
                if (selectItem == null) {
                    selectItem = v;
                    updateSelectView(v);
                }
                createListener(v);
                layout.addView(v);
            }
        }

        public void updateItem(String[] nameArr, String[] ids) {
            for (int i = 0; i < nameArr.length; i++) {
                View v = createItem(nameArr[i], ids[i]);
                if (selectItem == null) {
                    selectItem = v;
                    updateSelectView(v);
                }
                createListener(v);
                layout.addView(v);
            }
        }

        /**
         * Clears the layout before adding, so a refresh replaces the chips; a null list leaves
         * both layout and selection unchanged.
         */
        public void updateItem(List<ExhibitCityVoModel> cities) {
            if (cities != null) {
                layout.removeAllViews();
                for (ExhibitCityVoModel model : cities) {
                    View v = createItem(model.cityName, model.cityCode);
                    if (selectItem == null) {
                        selectItem = v;
                        updateSelectView(v);
                    }
                    createListener(v);
                    layout.addView(v);
                }
            }
        }
    }
}
