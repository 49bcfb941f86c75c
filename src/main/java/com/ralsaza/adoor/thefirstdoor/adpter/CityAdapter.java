package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;

import java.util.List;

/**
 * 筛选列表adapter: one name per row, the picked row drawn highlighted. Subclasses say which text
 * a row shows.
 */
public abstract class CityAdapter<T> extends MBaseAdapter<T> {
    private int selectItem = -1;

    public CityAdapter(Context context, List<T> list) {
        super(list, context);
    }

    /** Marks the row shown highlighted; call notifyDataSetChanged afterwards. */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    protected abstract String getName(T item);

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_adapter, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
        tv.setText(getName(list.get(position)));
        boolean selected = position == selectItem;
        tv.setTextColor(context.getResources().getColor(selected ? R.color.orange : R.color.color_767676));
        convertView.setBackgroundColor(selected ? 0xFFFFFFFF : 0x00000000);
        return convertView;
    }
}
