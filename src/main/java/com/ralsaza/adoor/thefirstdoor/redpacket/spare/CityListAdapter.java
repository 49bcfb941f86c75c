/*
 * Groups City objects by the first letter of their pinyin into a HashMap when the adapter is
 * built, and logs each letter key. The item count is the number of cities plus one per letter, to
 * leave room for a header row per group. The adapter declares two view types.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.model.City;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CityListAdapter extends BaseAdapter {
  private Context mContext;
  private List<City> mCitys;
  /**
   * Letter to cities; the lists keep input order and the key order is unspecified.
   */
  private HashMap<String, List<City>> letters = new HashMap<>();

  public CityListAdapter(Context context, List<City> citys) {
    mContext = context;
    mCitys = citys;
    letters.clear();
    int length = mCitys.size();
    for (int i = 0; i < length; i++) {
      City city = mCitys.get(i);
      // Uses the City's own pinyin field, so no parser is needed here.
      String first_letter = PinyinUtils.getFirstLetter(city.getPinyin());
      if (letters.containsKey(first_letter)) {
        List<City> cityList = letters.get(first_letter);
        cityList.add(city);
        letters.put(first_letter, cityList);
      } else {
        List<City> cityList = new ArrayList<>();
        cityList.add(city);
        letters.put(first_letter, cityList);
      }
    }
    Set<String> keySet = letters.keySet();
    // Each key is written to the log via L.e once, in HashMap iteration order.
    for (String key : keySet) {
      L.e("key: " + key);
    }
  }

  @Override
  public int getCount() {
    // For example, 5 cities spread over 2 letters give 7 rows.
    return mCitys.size() + letters.size();
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @Override
  public City getItem(int i) {
    // Returns null when there is no list; otherwise it indexes the city list directly by i.
    return mCitys == null ? null : mCitys.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {

    return null;
  }
}
