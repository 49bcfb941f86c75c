/*
 * Groups a list of CityBean by the first letter of each city name's spelling and serves the result
 * to an expandable list, with one group per letter and that letter's cities as its children.
 * addDatas does all the grouping: it fills the unordered letters map, sorts the keys, then copies
 * the buckets into sortedLetters in that order. Every position-based getter then rebuilds
 * letterKeys from sortedLetters' key set, so group positions follow the sorted letter order. Rows
 * are inflated fresh on every call rather than reused.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.CharacterParser;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityExpandeAdapter extends BaseExpandableListAdapter {

  private Context mContext;
  private LayoutInflater mInflator;
  private List<CityBean> mCitys;
  /**
   * Unordered buckets keyed by first letter; each list keeps its cities in input order.
   */
  private Map<String, List<CityBean>> letters = new HashMap<>();
  /**
   * The same buckets, inserted in sorted key order, so iterating its key set yields group position
   * 0, 1, 2 and so on.
   */
  private LinkedHashMap<String, List<CityBean>> sortedLetters = new LinkedHashMap<>();
  /**
   * Scratch list of keys, refilled by addDatas and by every position lookup.
   */
  private List<String> letterKeys = new ArrayList<>();
  private final CharacterParser mParser = CharacterParser.getInstance();

  public CityExpandeAdapter(Context context, List<CityBean> datas) {
    mContext = context;
    mInflator = LayoutInflater.from(mContext);
    addDatas(datas);
  }

  /**
   * Replaces the data and regroups it from scratch, so calling it again does not merge with the
   * old groups. The list must not be null because size() is called on it. An empty list gives zero
   * groups.
   */
  public void addDatas(List<CityBean> datas) {
    mCitys = datas;
    letters.clear();
    sortedLetters.clear();

    int size = mCitys.size();
    for (int i = 0; i < size; i++) {
      CityBean city = mCitys.get(i);
      // The name is converted to its spelling by the parser, and PinyinUtils picks the first
      // letter from that. Cities whose spellings yield the same letter share one bucket.
      String first_letter = PinyinUtils.getFirstLetter(mParser.getSelling(city.getName()));
      List<CityBean> cityBeanList = null;
      // key已经存在
      if (letters.containsKey(first_letter)) {
        cityBeanList = letters.get(first_letter);
      } else {
        cityBeanList = new ArrayList<>();
      }
      cityBeanList.add(city);
      letters.put(first_letter, cityBeanList);
    }
    Set<String> keySet = letters.keySet();
    letterKeys.clear();
    letterKeys.addAll(keySet);
    // Natural String order, so the keys "S", "B", "H" become B, H, S.
    Collections.sort(letterKeys, new Comparator<String>() {
      @Override
      public int compare(String o, String t1) {
        return o.compareTo(t1);
      }
    });
    // Reinserting into the LinkedHashMap fixes this sorted order for later lookups, which the
    // HashMap alone would not guarantee.
    for (int i = 0; i < letterKeys.size(); i++) {
      String key = letterKeys.get(i);
      List<CityBean> cityBeans = letters.get(key);
      sortedLetters.put(key, cityBeans);
    }
  }

  @Override
  public int getGroupCount() {
    return sortedLetters.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // The key is found by position in the rebuilt key list. A groupPosition at or beyond the group
    // count throws IndexOutOfBoundsException.
    Set<String> keySet = sortedLetters.keySet();
    letterKeys.clear();
    letterKeys.addAll(keySet);
    String key = letterKeys.get(groupPosition);
    List<CityBean> cityBeans = sortedLetters.get(key);
    return cityBeans.size();
  }

  @Override
  public String getGroup(int groupPosition) {
    Set<String> keySet = sortedLetters.keySet();
    letterKeys.clear();
    letterKeys.addAll(keySet);
    String key = letterKeys.get(groupPosition);
    return key;
  }

  @Override
  public CityBean getChild(int groupPosition, int childPosition) {
    Set<String> keySet = sortedLetters.keySet();
    letterKeys.clear();
    letterKeys.addAll(keySet);
    String key = letterKeys.get(groupPosition);
    List<CityBean> cityBeans = sortedLetters.get(key);
    CityBean cityBean = cityBeans.get(childPosition);
    return cityBean;
  }

  @Override
  public long getGroupId(int groupPosition) {
    // Ids are just positions, which matches hasStableIds returning false.
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
    // Each call inflates a new row and ignores the recycled view passed in.
    View inflate = mInflator.inflate(R.layout.group_letter, null);
    TextView tv = (TextView) inflate.findViewById(R.id.tv_letter);
    String group = getGroup(groupPosition);
    tv.setText(group);
    return inflate;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
    View inflate = mInflator.inflate(R.layout.child_city, null);
    // The child layout also uses the id tv_letter for its text.
    TextView tv = (TextView) inflate.findViewById(R.id.tv_letter);
    CityBean cityBean = getChild(groupPosition, childPosition);
    tv.setText(cityBean.getName());
    return inflate;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
