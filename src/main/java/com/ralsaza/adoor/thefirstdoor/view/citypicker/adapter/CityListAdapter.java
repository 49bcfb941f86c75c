/*
 * Backs a city-picker list whose first three positions are fixed header sections and whose
 * remaining positions are city rows. The constructor inserts three placeholder entries at the head
 * of the given list, maps each pinyin first letter to the position where its run starts, and opens
 * a writable SQLite database. getView picks a layout by getItemViewType: position 0 shows the
 * located city and its click action, 1 a grid of hot cities, 2 a grid read back from the
 * searchcities table, and the rest city rows with letter headers. When a listener is registered,
 * clicks in the hot grid, history grid and city rows report the name to it and also rewrite that
 * name in searchcities, so the history grid shows it on its next bind.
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

public class CityListAdapter extends BaseAdapter {
    public static final String TAG = CityListAdapter.class.getSimpleName();
    /**
     * Results of locateClickAction, read by the locate row's click handler.
     */
    static final int ACTION_RELOCATE = 0;
    static final int ACTION_SELECT_LOCATED_CITY = 1;
    static final int ACTION_NONE = -1;
    // 定位状态：111 定位中，888 定位成功
    private int locateState = 111;
    /**
     * Set only by updateLocateState; while null, the locate row shows the locating or failed text.
     */
    private String locatedCity ;
    private List<City> mCities;// 此类对应的城市列表集合
    private Context mContext;
    private LayoutInflater inflater;
    private String[] sections;// 存放存在的汉语拼音首字母
    private HashMap<String, Integer> letterIndexes;// 存放首字母和它在listview中的位置
    private DatabaseHelper database_helper;
    /**
     * Must cover every value getItemViewType returns: 0, 1 and 2 for the header sections and 3 for
     * every city row.
     */
    private static final int VIEW_TYPE_COUNT = 4;
    private SQLiteDatabase db;
    public CityListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
        inflater = LayoutInflater.from(context);
        // A null list is replaced so the header entries below always have a list to go into; a
        // non-null list is modified in place.
        if (mCities == null) {
            mCities = new ArrayList<City>();
        }
        // These three entries take positions 0, 1 and 2, matching the view types for the locate,
        // hot and history sections, so real cities shift to position 3 onward.
        mCities.add(0, new City("定位", "0", "9001"));
        mCities.add(1, new City("热门", "1", "9001"));
        mCities.add(2, new City("历史", "2", "9001"));

        // Restores whether the history table was already seeded from the saved city, so seeding
        // happens once across adapter instances. The field initializer further down runs before
        // this body, so this value is the one that sticks.
        historySeeded = PreferencesUtils.getBoolean(context,"firstLogincity",false);

        database_helper = new DatabaseHelper(context, "tornadomeet.db");
        // This one handle is used by the history bind and by every click handler that writes
        // searchcities.
        db = database_helper.getWritableDatabase();


        // 将所有存在的城市列表首字母放入数组中
        int count = mCities.size();
        letterIndexes = new HashMap<String, Integer>();
        // Sized to the full list; positions that continue a letter run stay null, so only run
        // starts hold a letter.
        sections = new String[count];
        for (int i = 0; i < count; i++) {
            // 当前汉语拼音首字母
            String currentStr = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());
            // 上一个汉语拼音首字母，如果不存在为“”
            String previewStr = i >= 1 ? PinyinUtils.getFirstLetter(mCities.get(i - 1).getPinyin()) : "";
            // Only the first position of each run of equal letters is recorded. Example: first
            // letters B, B, C at positions 3, 4, 5 give B→3 and C→5, provided position 2 has a
            // different letter; if a letter shows up again after another one, put overwrites it
            // with the later position.
            if (!TextUtils.equals(currentStr, previewStr)) { // 判断是不是一个新的拼音字母
                letterIndexes.put(currentStr, i);
                sections[i] = currentStr;
            }
        }
    }

    /**
     * Stores the locate result and rebinds the list so the position-0 row picks up the new text;
     * its click handler reads these fields at click time.
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
        Log.i(TAG,"city_name======"+locatedCity);
    }

    /**
     * Shows the city only when it is non-blank and the state is 888; otherwise 111 gives the
     * locating text and any other state the failure text. Example: state 888 with a city of "  "
     * returns the failure text, because the blank city fails the first test.
     */
    static String locateDisplayText(int locateState, String locatedCity,String locating,String fail){
        String text = hasLocatedCity(locatedCity) && locateState == 888 ?
                locatedCity : (locateState == 111 ? locating: fail);
        return text;
    }

    /**
     * Mirrors locateDisplayText: a usable city with state 888 selects it, state 111 does nothing
     * while locating, and anything else asks for a relocate. Example: state 888 with a null city
     * returns ACTION_RELOCATE.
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
        // Trimming makes a whitespace-only name count as no city.
        return locatedCity != null && locatedCity.trim().length() > 0;
    }

    /**
     * Returns the run start recorded by the constructor, or -1 for a letter no city starts with,
     * so a caller scrolling to it has to handle -1.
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
        // Positions 0–2 each get their own type; every later position shares type 3, so only city
        // rows are recycled into one another.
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
     * Reused for every bind of position 2: it is cleared and refilled from the database each time,
     * and the history grid's click handler reads it at click time, so a clicked position maps to
     * the most recent fill.
     */
    final ArrayList<String> historyCities = new ArrayList<String>();
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Header rows inflate a fresh view on each bind and ignore convertView; only type 3 uses
        // the recycled view.
        switch (getItemViewType(position)) {
            case 0:
                View locateView = inflater.inflate(R.layout.view_locate_city, parent, false);
                ViewGroup layoutLocate =  (ViewGroup) locateView.findViewById(R.id.layout_locate);
                TextView tvLocate = (TextView) locateView.findViewById(R.id.tv_located_city);
                tvLocate.setText(locateDisplayText(locateState, locatedCity, mContext.getString(R.string.locating),
                        mContext.getString(R.string.located_failed)));
                layoutLocate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decided at click time from the current fields, so a state change after
                        // this row was bound still takes effect.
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
                // Cleared first because this runs on every bind of position 1; without it the list
                // would grow by eight names each time.
                mHotCities.clear();
                mHotCities.add(0, "北京");
                mHotCities.add(1, "广州");
                mHotCities.add(2, "上海");
                mHotCities.add(3, "深圳");
                mHotCities.add(4, "天津");
                mHotCities.add(5, "重庆");
                mHotCities.add(6, "杭州");
                mHotCities.add(7, "南京");
                final HotCityGridAdapter hotCityGridAdapter;
                View hotView = inflater.inflate(R.layout.view_hot_city, parent, false);
                WrapHeightGridView gvHotCity = (WrapHeightGridView) hotView.findViewById(R.id.gridview_hot_city);
                hotCityGridAdapter = new HotCityGridAdapter(mContext, mHotCities);
                gvHotCity.setAdapter(hotCityGridAdapter);
                gvHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                            // After reporting the name, every row with that name is deleted before
                            // one is inserted, leaving exactly one row per clicked name; the
                            // history section reads rows by id descending.
                            Cursor cursor = db.query("searchcities",null,"name=?",new String[]{(mHotCities.get(position))},
                                    null,null,null);
                            if (cursor.getCount() > 0){
                                db.delete("searchcities","name= ?",new String[]{(mHotCities.get(position))});
                            }
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name",(mHotCities.get(position)));
                            db.insert("searchcities",null,contentValues);

                            cursor.close();
                        }
                    }
                });
                return hotView;
            case 2:
                final SearchCityGridAdapter searchCityGridAdapter;
                View searchView = inflater.inflate(R.layout.view_search_city, parent, false);
                // Hidden until the history query below finds at least one row.
                searchView.setVisibility(View.GONE);

                historyCities.clear();

                // Falls back to a fixed default name when nothing is saved, so the first bind
                // seeds the history with that default.
                String ding_city = PrefsUtils.loadPrefString(mContext,"his_city","北京市");

                if (!"".equals(ding_city) && null != ding_city){
                    // Seeds the history once: the saved city is moved into searchcities with the
                    // same delete-then-insert as a click, and the flag is persisted so later binds
                    // and later adapters skip this.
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
                TextView tv_clear_history = (TextView) searchView.findViewById(R.id.tv_clear_history);
                tv_clear_history.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blanks the saved city and empties the table, then rebinds; the next bind
                        // finds no rows and leaves the history section hidden. Because
                        // historySeeded stays true, the table is not seeded again.
                        PrefsUtils.savePrefString(mContext,"his_city","");
                        db.delete("searchcities",null,null);
                        notifyDataSetChanged();
                    }
                });
                // Rows come back in id-descending order and fill historyCities in that order.
                Cursor cursor = db.query("searchcities",null,null,null,
                        null,null,"id desc");
                while(cursor.moveToNext()){
                    String name =cursor.getString(cursor.getColumnIndex("name"));
                    historyCities.add(name);
                }
                cursor.close();
                if (historyCities.size() > 0){
                    searchView.setVisibility(View.VISIBLE);
                }
                WrapHeightGridView gvSearchCity = (WrapHeightGridView) searchView.findViewById(R.id.gridview_hot_city);
                searchCityGridAdapter = new SearchCityGridAdapter(mContext, historyCities);
                gvSearchCity.setAdapter(searchCityGridAdapter);
                gvSearchCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null){
                            onCityClickListener.onCityClick(searchCityGridAdapter.getItem(position));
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
                final CityViewHolder holder;
                final String city = mCities.get(position).getName();
                // A recycled row already carries its holder in its tag, so the lookups run only
                // for newly inflated rows.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                if (position >= 1) {
                    holder.name.setText(city);
                    // 当前汉语拼音首字母
                    String currentLetter = PinyinUtils
                            .getFirstLetter(mCities.get(position).getPinyin());
                    // 上一个汉语拼音首字母，如果不存在为“”
                    String previewLetter = position >= 1 ? PinyinUtils
                            .getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
                    // The letter header shows only on the first row of a run. Example: rows 3 and
                    // 4 both starting with B show it on row 3 (if row 2's letter differs) and hide
                    // it on row 4; the GONE branch matters because a recycled view may still have
                    // it visible.
                    if (!TextUtils.equals(currentLetter, previewLetter)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(currentLetter);
                    } else {
                        holder.letter.setVisibility(View.GONE);
                    }
                    // A new listener is set on every bind, replacing the one from the view's
                    // previous position; the callback gets the captured city, while the database
                    // write reads mCities at click time.
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(city);
                                Cursor cursor1 = db.query("searchcities",null,"name=?",new String[]{mCities.get(position).getName()},
                                        null,null,null);
                                if (cursor1.getCount() > 0){
                                    db.delete("searchcities","name= ?",new String[]{mCities.get(position).getName()});
                                }
                                cursor1.close();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name",(mCities.get(position).getName()));
                                db.insert("searchcities",null,contentValues);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
        // For type 3 this is the bound row.
        return convertView;
    }

    /**
     * Null until setOnCityClickListener is called; while null, taps do nothing and nothing is
     * written to searchcities.
     */
    private OnCityClickListener onCityClickListener;

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Refilled with eight names on each bind of position 1; the hot grid's click handler reads it
     * by position.
     */
    final ArrayList<String> mHotCities = new ArrayList<>();
    /**
     * Initialized before the constructor body runs, which then replaces it with the stored
     * preference.
     */
    private boolean historySeeded = false;

    /**
     * Held in each city row's tag so a recycled row skips findViewById.
     */
    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }

    /**
     * onCityClick receives a chosen name; onLocateClick is called when the locate row is tapped in
     * any state other than 111, unless the state is 888 with a non-blank city.
     */
    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
