/*
 * Backs a second city-picker list with the same three header positions as CityListAdapter, but its
 * hot section lists five fixed names under a replaced heading and its history section has no clear
 * button. The constructor inserts the header entries at positions 0–2, records the first position
 * of each pinyin first letter, and opens the searchcities database; getView picks the layout by
 * getItemViewType. When a listener is set, clicks in the hot and history grids report the name and
 * rewrite it as a single row in searchcities, which the history section reads back in
 * id-descending order.
 */
package com.ralsaza.adoor.thefirstdoor.view.citypicker.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.DatabaseHelper;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.City;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.utils.PinyinUtils;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeCityListAdapter extends BaseAdapter {
    /**
     * Reuses CityListAdapter's simple name, so log lines from both adapters share one tag.
     */
    public static final String TAG = CityListAdapter.class.getSimpleName();
    static final int ACTION_RELOCATE = 0;
    static final int ACTION_SELECT_LOCATED_CITY = 1;
    static final int ACTION_NONE = -1;
    // 定位状态：111 定位中，888 定位成功
    private int locateState = 111;
    private String locatedCity ;
    private List<City> mCities;// 此类对应的城市列表集合
    private Context mContext;
    private LayoutInflater inflater;
    private String[] sections;// 存放存在的汉语拼音首字母
    private HashMap<String, Integer> letterIndexes;// 存放首字母和它在listview中的位置
    private DatabaseHelper database_helper;
    private static final int VIEW_TYPE_COUNT = 4;
    private SQLiteDatabase db;
    public HomeCityListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
        inflater = LayoutInflater.from(context);
        if (mCities == null) {
            mCities = new ArrayList<City>();
        }
        // Positions 0, 1 and 2 become the locate, hot and history sections; the given list is
        // modified in place, and cities start at position 3.
        mCities.add(0, new City("定位", "0", "9001"));
        mCities.add(1, new City("热门", "1", "9001"));
        mCities.add(2, new City("历史", "2", "9001"));

        // Uses the same preference key as CityListAdapter, so seeding done by either adapter stops
        // the other from seeding again.
        historySeeded = PreferencesUtils.getBoolean(context,"firstLogincity",false);

        database_helper = new DatabaseHelper(context, "tornadomeet.db");
        // Opens the same database file name as CityListAdapter, so both adapters read and write
        // one shared history table.
        db = database_helper.getWritableDatabase();


        // 将所有存在的城市列表首字母放入数组中
        int count = mCities.size();
        letterIndexes = new HashMap<String, Integer>();
        sections = new String[count];
        for (int i = 0; i < count; i++) {
            // 当前汉语拼音首字母
            String currentStr = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());
            // 上一个汉语拼音首字母，如果不存在为“”
            String previewStr = i >= 1 ? PinyinUtils.getFirstLetter(mCities.get(i - 1).getPinyin()) : "";
            // Keeps the first index of each letter run; a letter that reappears after a different
            // one is overwritten with its later index. Example: letters A, A, D at positions 3–5
            // give A→3 and D→5.
            if (!TextUtils.equals(currentStr, previewStr)) { // 判断是不是一个新的拼音字母
                letterIndexes.put(currentStr, i);
                sections[i] = currentStr;
            }
        }
    }

    /**
     * Rebinding after the update makes the locate row reread these fields.
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
        Log.i(TAG,"city_name======"+locatedCity);
    }

    /**
     * Example: state 111 with a non-blank city still shows the locating text, because the city is
     * used only with state 888.
     */
    static String locateDisplayText(int locateState, String locatedCity,String locating,String fail){
        String text = hasLocatedCity(locatedCity) && locateState == 888 ?
                locatedCity : (locateState == 111 ? locating: fail);
        return text;
    }

    /**
     * Returns ACTION_NONE exactly when the state is 111; any other state relocates unless it is
     * 888 with a non-blank city.
     */
    static int locateClickAction(int locateState, String locatedCity) {
        int action = ACTION_NONE;
        if (hasLocatedCity(locatedCity) && locateState == 888) {
            action = ACTION_SELECT_LOCATED_CITY;
        } else if (locateState != 111) {
            action = ACTION_RELOCATE;
        }
        return action;
    }

    private static boolean hasLocatedCity(String locatedCity) {
        return locatedCity != null && locatedCity.trim().length() > 0;
    }

    /**
     * -1 means no city starts with that letter.
     */
    public int getLetterPosition(String letter) {
        Integer pos = letterIndexes.get(letter);
        return pos == null ? -1 : pos;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Four types matching VIEW_TYPE_COUNT: 0, 1 and 2 for the headers and 3 for all cities.
        return position >= 3 ? 3 : position;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared across binds of position 2; cleared and refilled each time and read by the history
     * grid's click handler.
     */
    final ArrayList<String> historyCities = new ArrayList<String>();
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0:
                // Inflated anew on each bind, ignoring convertView.
                View locateView = inflater.inflate(R.layout.view_locate_city, parent, false);
                ViewGroup layoutLocate =  (ViewGroup) locateView.findViewById(R.id.layout_locate);
                TextView tvLocate = (TextView) locateView.findViewById(R.id.tv_located_city);
                tvLocate.setText(locateDisplayText(locateState, locatedCity, mContext.getString(R.string.locating),
                        mContext.getString(R.string.located_failed)));
                layoutLocate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decided when tapped, from the fields as they are then.
                        int action = locateClickAction(locateState, locatedCity);
                        if (onCityClickListener != null) {
                            if (action == ACTION_SELECT_LOCATED_CITY) {
                                onCityClickListener.onCityClick(locatedCity);
                            } else if (action == ACTION_RELOCATE) {
                                onCityClickListener.onLocateClick();
                            }
                        }
                    }
                });
                return locateView;
            case 1:
                // Cleared on each bind so repeated binds keep exactly five names.
                mHotCities.clear();
                mHotCities.add(0, "马来西亚");
                mHotCities.add(1, "新加坡");
                mHotCities.add(2, "迪拜");
                mHotCities.add(3, "韩国");
                mHotCities.add(4, "澳大利亚");
                final HotCityGridAdapter hotCityGridAdapter;
                View hotView = inflater.inflate(R.layout.view_hot_city, parent, false);
                TextView tv = (TextView) hotView.findViewById(R.id.tv_type);
                // Replaces the section heading that the hot-city layout carries.
                tv.setText("当前开通");
                WrapHeightGridView gvHotCity = (WrapHeightGridView) hotView.findViewById(R.id.gridview_hot_city);
                hotCityGridAdapter = new HotCityGridAdapter(mContext, mHotCities);
                gvHotCity.setAdapter(hotCityGridAdapter);
                gvHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                            Cursor cursor = db.query("searchcities",null,"name=?",new String[]{(mHotCities.get(position))},
                                    null,null,null);
                            // Any existing rows for the name are removed first so the insert
                            // leaves exactly one.
                            if (cursor != null && cursor.getCount() > 0){
                                db.delete("searchcities","name= ?",new String[]{(mHotCities.get(position))});
                            }
                            if (cursor != null) cursor.close();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name",(mHotCities.get(position)));
                            db.insert("searchcities",null,contentValues);
                        }
                    }
                });
                return hotView;
            case 2:
                final SearchCityGridAdapter searchCityGridAdapter;
                historyCities.clear();

                // Falls back to a fixed default name, so the first bind seeds the history even
                // before any city is saved.
                String ding_city = PrefsUtils.loadPrefString(mContext,"his_city","北京市");

                if (!"".equals(ding_city) && null != ding_city){
                    // Seeds only while the stored flag is unset: after the insert both this field
                    // and the preference are set, stopping later seeding by this or the other
                    // adapter.
                    if (!historySeeded) {
                        Cursor cursor1 = db.query("searchcities", null, "name=?",
                                new String[]{(ding_city)},
                                null, null, null);
                        if (cursor1.getCount() > 0) {
                            db.delete("searchcities", "name= ?", new String[]{(ding_city)});
                        }
                        cursor1.close();

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", (ding_city));
                        db.insert("searchcities", null, contentValues);
                        PreferencesUtils.putBoolean(mContext, "firstLogincity", true);
                        historySeeded = true;
                    }
                }
                // Reads the history before inflating the view, newest id first.
                Cursor cursor = db.query("searchcities",null,null,null,
                        null,null,"id desc");
                while(cursor.moveToNext()){
                    String name =cursor.getString(cursor.getColumnIndex("name"));
                    historyCities.add(name);
                }
                cursor.close();

                View searchView = inflater.inflate(R.layout.view_search_city, parent, false);
                searchView.setVisibility(View.GONE);

                WrapHeightGridView gvSearchCity = (WrapHeightGridView) searchView.findViewById(R.id.gridview_hot_city);
                searchCityGridAdapter = new SearchCityGridAdapter(mContext, historyCities);
                gvSearchCity.setAdapter(searchCityGridAdapter);
                gvSearchCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null){
                            onCityClickListener.onCityClick(searchCityGridAdapter.getItem(position));
                            // Reads historyCities at click time, so a rebind in between changes which
                            // name this position refers to.
                            Cursor cursor = db.query("searchcities",null,"name=?",new String[]{(historyCities.get(position))},
                                    null,null,null);
                            if (cursor.getCount() > 0){
                                db.delete("searchcities","name= ?",new String[]{(historyCities.get(position))});
                            }
                            cursor.close();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name",(historyCities.get(position)));
                            db.insert("searchcities",null,contentValues);
                        }
                    }
                });
                return searchView;
            case 3:
                // Rows from position 3 on reuse convertView; a holder is created and tagged only
                // when a new row is inflated.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_oversease_no, parent, false);
                    CityViewHolder holder = new CityViewHolder();
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    CityViewHolder holder = (CityViewHolder) convertView.getTag();
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * While null, taps do nothing and searchcities is left unchanged.
     */
    private OnCityClickListener onCityClickListener;

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Refilled with five names on each bind of position 1 and read by position in the hot grid's
     * click handler.
     */
    final ArrayList<String> mHotCities = new ArrayList<>();
    /**
     * Overwritten in the constructor from the stored preference, since field initializers run
     * first.
     */
    private boolean historySeeded = false;

    /**
     * Tagged onto each city row view so reuse skips the lookups.
     */
    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }

    /**
     * onLocateClick fires when the locate row is tapped in any state other than 111, unless the
     * state is 888 with a non-blank city.
     */
    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
