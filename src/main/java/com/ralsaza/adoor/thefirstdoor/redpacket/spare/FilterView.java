/*
 * Stacks one GroupFilterView per filter group vertically and merges their selections into one list
 * for an outside listener. Groups come from setData, one per map key, or from addData, one group
 * under a fixed title. Each group reports its title and checked Filters back through
 * onFilterChange. This view stores the latest list per title, rebuilds the merged list from all
 * titles, and passes it with this view's id to OnFilterDataListener. closeAll and closeByName fan
 * out to every child group.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterView extends AutoLinearLayout implements GroupFilterView.OnFilterChangeListener{
    private static final String HOUSE_PROPERTY_TITLE = "房屋属性";
    private OnFilterDataListener mLitener;
    private List<Filter> mFilters;
    /**
     * Keyed by group title. It is a LinkedHashMap, so the merged list follows the map's key order.
     */
    private Map<String, List<Filter>> checkedData = new LinkedHashMap<>();

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mFilters = new LinkedList<>();
    }

    public void setData(Map<String, List<Filter>> data, FILTER_TYPE type) {
        if (data != null && data.size() > 0) {
            Set<String> keySet = data.keySet();
            for (String key : keySet) {
                GroupFilterView groupFilterView = new GroupFilterView(getContext(), type, key);
                groupFilterView.setOnFilterChangeListener(this);
                groupFilterView.setTitle(key);
                groupFilterView.setDatas(data.get(key));
                addView(groupFilterView);
            }
        }
    }

    public void addData(List<Filter> data, FILTER_TYPE type) {
        if (data != null && data.size() > 0) {
            GroupFilterView groupFilterView = new GroupFilterView(getContext(), type, HOUSE_PROPERTY_TITLE);
            groupFilterView.setOnFilterChangeListener(this);
            groupFilterView.setTitle(HOUSE_PROPERTY_TITLE);
            groupFilterView.setDatas(data);
            addView(groupFilterView);
            invalidate();
        }
    }

    @Override
    public void onFilterChange(String title, List<Filter> filters) {
        // Removing before putting moves the title to the end of the map's order, so the most
        // recently changed group's filters come last. If groups A then B change and then A changes
        // again, the merged list holds B's filters followed by A's.
        if (checkedData.containsKey(title)) {
            checkedData.remove(title);
        }
        
        checkedData.put(title, filters);
        // The merged list is rebuilt from scratch on every change, so a group that reports an
        // empty list contributes nothing to the result.
        mFilters.clear();
        
        Set<String> keySet = checkedData.keySet();
        if (keySet.size() > 0) {
            for (String key : keySet) {
                mFilters.addAll(checkedData.get(key));
            }
        }

        if (mLitener != null) {
            mLitener.filterData(getId(), mFilters);
        }
    }

    public void setOnFilterDataListener(OnFilterDataListener litener) {
        mLitener = litener;
    }

    public interface OnFilterDataListener {
        void filterData(int viewId, List<Filter> checkedDatas);
    }

    public enum FILTER_TYPE{
        NEW_HOUSE, USED_HOUSE, RENT_HOUSE;
    }

    /**
     * Every child is cast to GroupFilterView, which holds because setData and addData add only
     * that type. Each group's closeAll clears the same live list it handed to onFilterChange, so
     * the lists stored in checkedData become empty too.
     */
    public void closeAll() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            GroupFilterView childAt = (GroupFilterView) getChildAt(i);
            childAt.closeAll();
        }

        mFilters.clear();
    }

    public void closeByName(String name) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            GroupFilterView childAt = (GroupFilterView) getChildAt(i);
            childAt.closeByName(name);
        }
    }
}
