/*
 * Shows houses in a single-choice list and reports the chosen one to the caller. getView reuses
 * rows through ViewHolder, writes each item's name, marks row 0 as default and, for the item whose
 * flag is set, shows an edit link plus, when LiveType is "live", a trailer checkbox. Tapping a
 * name calls changeState, which moves the flag from the item at lastPosition to the tapped one and
 * redraws the list, so the selection lives in the shared list items plus lastPosition. The
 * listener hears about the flagged item each time its row is bound and each time its trailer box
 * is toggled.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.EditNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.EditOldHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.EditRentHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.TopicCreateActivity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveNewHouseEntity;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;

import java.util.List;

public class BNPublishHouseAdapter extends BaseAdapter {
    /**
     * Index of the flagged item, or -1 when none; changeState unflags it before flagging the new
     * item.
     */
    private int lastPosition = -1;
    private Context mContext;
    private List<LiveNewHouseEntity.DataBean> data;
    private boolean first = true;
    int mIndex = 0;
    /**
     * Compared with "live" in getView by calling equals on it, so it must not be null.
     */
    String LiveType;
    private final OnHouseSelectedListener mListener;
    /**
     * 接口回调，将选中的房源回调给调用方
     */
    public interface OnHouseSelectedListener {
        void onHouseSelected(LiveNewHouseEntity.DataBean house);
    }

    /**
     * The list is held by reference, so flag and trailer changes made here are seen in the
     * caller's list too.
     */
    public BNPublishHouseAdapter(Context context, List<LiveNewHouseEntity.DataBean> data,String LiveType, OnHouseSelectedListener listener) {
        mContext = context;
        this.data = data;
        this.LiveType=LiveType;
        mListener =  listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.publish_zhibo_item, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        //设置数据
        if (data.get(i).getProject_name() != null) {
            vh.mCbProjectName.setText("" + data.get(i).getProject_name());
        }
        // Set again on each bind so that a reused row acts on its current position i, not the one
        // it was first built for.
        vh.mCbProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(i);
            }
        });
        //设置第一个为默认
        if (i == 0) {
            // Only row 0 shows the default label; INVISIBLE keeps its space so rows stay aligned.
            vh.mTvDefault.setVisibility(View.VISIBLE);
        } else {
            vh.mTvDefault.setVisibility(View.INVISIBLE);
        }

        if (data.get(i).isFlage()) {
            vh.mCbProjectName.setChecked(true);
            vh.mTvProjectNameEdit.setVisibility(View.VISIBLE);
            if (LiveType.equals("live")) {
                if (data.get(i).isIs_live_trailer()) {
                    // Only set default to checked once when the item is first bound,
                    // not every time getView is called
                    if (!data.get(i).isTrailerChoiceInitialized()) {
                        data.get(i).setIs_choose_trailer(true);
                        data.get(i).setTrailerChoiceInitialized(true);
                    }

                    vh.mCbTrailer.setVisibility(View.VISIBLE);
                    // Cleared before setChecked so that restoring the saved state on a reused row
                    // does not fire an older listener and report a change nobody made.
                    vh.mCbTrailer.setOnCheckedChangeListener(null);
                    vh.mCbTrailer.setChecked(data.get(i).isIs_choose_trailer());
                    vh.mCbTrailer.setText("预告直播时间: " + data.get(i).getLive_trailer_time());
                    vh.mCbTrailer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            data.get(i).setIs_choose_trailer(isChecked);
                            if (mListener != null) {
                                mListener.onHouseSelected(data.get(i));
                            }
                        }
                    });
                } else {
                    vh.mCbTrailer.setVisibility(View.GONE);
                    // Without a trailer, any earlier trailer choice and id are reset to false and
                    // 0.
                    data.get(i).setIs_choose_trailer(false);
                    data.get(i).setLive_trailer_id(0);
                }
            }
            // Notify the listener of the selected item whenever it is bound
            if (mListener != null) {
                // Runs on every bind of the flagged row, so the callback can fire many times for
                // the same item while the list redraws.
                mListener.onHouseSelected(data.get(i));
            }
        } else {
            // Unflagged rows reset all three views, since a reused row may have been showing the
            // selected state.
            vh.mCbProjectName.setChecked(false);
            vh.mTvProjectNameEdit.setVisibility(View.GONE);
            vh.mCbTrailer.setVisibility(View.GONE);
        }
        vh.mTvProjectNameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored "house_type" picks the edit screen: new, second, rent or topics; any
                // other or missing value opens nothing. Each screen gets the house id as a string
                // and flag 1.
                if (PreferencesUtils.getString(mContext, "house_type", "").equals("new")) {
                    Intent intent = new Intent(mContext, EditNewHouseAct.class);
                    intent.putExtra("house_id", String.valueOf(data.get(i).getHouse_id()));
                    intent.putExtra("flag", 1);
                    mContext.startActivity(intent);
                } else if (PreferencesUtils.getString(mContext, "house_type", "").equals("second")) {
                    Intent intent = new Intent(mContext, EditOldHouseAct.class);
                    intent.putExtra("house_id", String.valueOf(data.get(i).getHouse_id()));
                    intent.putExtra("flag", 1);
                    mContext.startActivity(intent);
                } else if (PreferencesUtils.getString(mContext, "house_type", "").equals("rent")) {
                    Intent intent = new Intent(mContext, EditRentHouseAct.class);
                    intent.putExtra("house_id", String.valueOf(data.get(i).getHouse_id()));
                    intent.putExtra("flag", 1);
                    mContext.startActivity(intent);
                }else  if (PreferencesUtils.getString(mContext, "house_type", "").equals("topics")) {
                    Intent intent = new Intent(mContext, TopicCreateActivity.class);
                    intent.putExtra("house_id", String.valueOf(data.get(i).getHouse_id()));
                    intent.putExtra("flag", 1);
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Example: with lastPosition 2, tapping item 5 unflags item 2, flags item 5, sets lastPosition
     * to 5 and redraws. Tapping the flagged item again unflags and reflags it, so it stays
     * selected.
     */
    public void changeState(int position) {
        first = false;
        if (lastPosition != -1) {
            data.get(lastPosition).setFlage(false);
        }
        data.get(position).setFlage(true);
        lastPosition = position;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    /**
     * Filled by ButterKnife.bind in the constructor and kept in the row's tag, so views are looked
     * up once per inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_default)
        TextView mTvDefault;
        @Bind(R.id.cb_projectName)
        CheckBox mCbProjectName;
        @Bind(R.id.cb_trailer)
        CheckBox mCbTrailer;
        @Bind(R.id.tv_projectName_edit)
        TextView mTvProjectNameEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must name the item already flagged, or -1, so that the next changeState unflags the right
     * item; an index outside the list makes changeState fail.
     */
    public void setLastPosition(int position) {
        lastPosition = position;
    }
}
