/*
 * Shows search suggestions in a list, one row per SearchTitleEntity.DataBean in the list passed to
 * the constructor. getCount, getItem and getItemId all read that same list object directly, so it
 * must not be null, and later changes to it are what the list displays. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag. It picks both icons from the item's search
 * type and then sets the keyword and description text.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.SearchTitleEntity;

import java.util.List;

public class SearchTitleAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchTitleEntity.DataBean> mDataBeen;

    public SearchTitleAdapter(Context context, List<SearchTitleEntity.DataBean> dataBeen) {
        mContext = context;
        mDataBeen = dataBeen;
    }


    @Override
    public int getCount() {
        return mDataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

         ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout parameters from the XML are
            // not applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_title_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Only a search type of exactly "nickname" gets the broker pair of icons; any other value,
        // including null, which the constant-first equals tolerates, gets the house pair. Both
        // branches set both images, so a recycled row never keeps icons from its previous item.
        if ("nickname".equals(mDataBeen.get(position).getSearch_type())){
            Glide.with(mContext).load(R.mipmap.search_broker).into(viewHolder.mImageType);
            Glide.with(mContext).load(R.mipmap.bn_live_right).into(viewHolder.mImageGo);
        }else {
            Glide.with(mContext).load(R.mipmap.search_house).into(viewHolder.mImageType);
            Glide.with(mContext).load(R.mipmap.search_house_go).into(viewHolder.mImageGo);
        }
        viewHolder.mKeyWord.setText(mDataBeen.get(position).getKey_word());
        viewHolder.mDescribe.setText(mDataBeen.get(position).getDescribe());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.image_type)
        ImageView mImageType;
        @Bind(R.id.key_word)
        TextView mKeyWord;
        @Bind(R.id.describe)
        TextView mDescribe;
        @Bind(R.id.image_go)
        ImageView mImageGo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
