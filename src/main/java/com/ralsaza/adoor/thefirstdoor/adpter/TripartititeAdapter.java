/*
 * Backs a letter-sorted list of friends: each row shows a letter header when it is the first of
 * its letter, plus sex and level icons, the note or nickname, ID, phone, avatar, a live button and
 * a checkbox. getView uses the two section methods to decide where headers appear. A tap on the
 * live button posts the friend's live id to the server, and a success reply opens BN_PlayActivity.
 * A tap on the phone icon hands the number to RingUp. The list is shared by reference and is
 * replaced via updateListView.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.ADoorActivity;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ComeLiveRoomParam;
import com.ralsaza.adoor.thefirstdoor.entity.ComeLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FriendListEntity;
import com.ralsaza.adoor.thefirstdoor.live.BN_PlayActivity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TripartititeAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * getCount reads this without a null check, so the constructor and updateListView must always
     * receive a non-null list.
     */
    private List<FriendListEntity.DataBean> list = null;
    /**
     * Used for inflating, Glide and preferences, and cast to Activity or ADoorActivity in
     * getComeLive, so the live flow needs an Activity here.
     */
    private Context mContext;

    public TripartititeAdapter(Context mContext, List<FriendListEntity.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<FriendListEntity.DataBean> list) {
        this.list = list;
        // notifyDataSetChanged makes the list redraw, and getCount then reports the size of the
        // new list.
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it changes whenever entries move.
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // The entry is final so the click listeners set below capture this row's friend.
        final FriendListEntity.DataBean mContent = list.get(position);
        // A row is inflated only when there is no recycled view; the holder travels in the view's
        // tag so later binds skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tripartiteitem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

//根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

//如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        try {
            // For rows "A","B","B", positions 1 and 2 both have section 66, but
            // getPositionForSection(66) returns 1, so only row 1 shows the "B" header.
            if (position == getPositionForSection(section)) {
                viewHolder.mCatalog.setVisibility(View.VISIBLE);
                viewHolder.mCatalog.setText(mContent.getSortLetters());
            } else {
                viewHolder.mCatalog.setVisibility(View.GONE);
            }

                    // Anything other than exactly "male", null included, gets the other icon.
                    if ("male".equals(mContent.getSex())) {
                        viewHolder.mSex.setImageResource(R.mipmap.nan_new);
                    } else {
                        viewHolder.mSex.setImageResource(R.mipmap.nv_new);
                    }

                    // A level that cannot be shown clears the level icon, and binding goes on.
                    try {
                        Rank.getInstance().selectRank(Integer.valueOf(mContent.getLevel()), viewHolder.mLevel);
                    } catch (Exception e) {
                        viewHolder.mLevel.setImageDrawable(null);
                    }
                    viewHolder.mNickname.setText(mContent.getNickname());
                    // A non-empty friend note replaces the nickname set on the line above.
                    if (TextUtil.isEmpty(mContent.getFriend_note())) {
                        viewHolder.mNickname.setText(mContent.getNickname());
                    } else {
                        viewHolder.mNickname.setText(mContent.getFriend_note());
                    }

                    viewHolder.mId.setText("ID:" + mContent.getUuid());
                    viewHolder.mPhone.setText(mContent.getMobile());
                    // The listener is replaced on every bind, so a recycled row always opens the
                    // live room of its current entry.
                    viewHolder.mLive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.i("getLive_id", "========" + mContent.getLive_id());
                            getComeLive(String.valueOf(mContent.getLive_id()));
                        }
                    });

                    Glide.with(mContext).load(mContent.getAvatar_image()).into(viewHolder.mMyAllyItemIcon);


                    // The live button is shown only for friends who are live.
                    if (mContent.isIs_live()) {
                        viewHolder.mLive.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mLive.setVisibility(View.GONE);
                    }


                    viewHolder.mMyAllyItemIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

                    // Both states are set explicitly because a recycled checkbox keeps whatever
                    // state it had before.
                    if (mContent.is_choose()) {
                        viewHolder.mCheckBox.setChecked(true);
                    } else {
                        viewHolder.mCheckBox.setChecked(false);
                    }
                    // A visible checkbox gets the grey drawable when the friend is live.
                    if (mContent.is_show()) {
                        viewHolder.mCheckBox.setVisibility(View.VISIBLE);
                        if (mContent.isIs_live()) {
                            viewHolder.mCheckBox.setButtonDrawable(R.drawable.select_sex_hui);
                        } else {
                            viewHolder.mCheckBox.setButtonDrawable(R.drawable.select_sex);
                        }
                    } else {
                        viewHolder.mCheckBox.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A failure is only logged, and the row keeps whatever the steps before it had
                    // set.
                    Log.w("TripartititeAdapter", "bind failed at position " + position, e);
                }



        // This sits outside the try, so the call action is attached even when the binding above
        // failed.
        viewHolder.mPhoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RingUp.getInstance().call(mContext, "tel:" + mContent.getMobile(), mContent.getMobile(), mContent.getNickname());
            }
        });

        return view;

    }


    /**
     * The widgets are found once per inflated row by ButterKnife and reused through the view tag.
     */
    static class ViewHolder {

        @Bind(R.id.catalog)
        TextView mCatalog;
        @Bind(R.id.my_ally_item_icon)
        CircleImageView mMyAllyItemIcon;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.sex)
        ImageView mSex;
        @Bind(R.id.id)
        TextView mId;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.live)
        TextView mLive;
        @Bind(R.id.phone_img)
        ImageView mPhoneImg;
        @Bind(R.id.ck_choose)
        CheckBox mCheckBox;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Writes a checkbox change into the choose flag of the entry at the position fixed at
     * construction, then sends a broadcast.
     */
    class MyAdapterListener implements CompoundButton.OnCheckedChangeListener {
        private int position;
        private TripartititeAdapter.ViewHolder mViewHolder;

        public MyAdapterListener(int pos, ViewHolder viewHolder) {
            position = pos;
            mViewHolder = viewHolder;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                list.get(position).setIs_choose(true);
            } else {
                list.get(position).setIs_choose(false);
            }
            //动态广播，实现更新其他
            Intent tongXunBroadcast = new Intent("TONGXUNBROADCASTRECEIVER");
            mContext.sendBroadcast(tongXunBroadcast);

        }
    }

    /**
     * getView uses only the two position mappings below.
     */
    public Object[] getSections() {
        return null;
    }

    /**
     * Scans linearly and returns the first index whose upper-cased first sort letter equals the
     * section, or -1 if there is none. An empty sort string throws from charAt(0).
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public int getSectionForPosition(int position) {
        // Unlike getPositionForSection, this does not upper-case the letter.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Trims the string and upper-cases its first character, returning that letter or "#", e.g. "
     * zhang" gives "Z" and "3x" gives "#". A string that is blank after trimming throws from
     * substring.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    /**
     * Posts the app version, the request parameter as "data" and a Bearer token from preferences
     * to the 1106/android path. The call is asynchronous, and its result is handled only in the
     * callbacks below.
     */
    private void getComeLive(final String record_id) {

        ComeLiveRoomParam requestEntity = new ComeLiveRoomParam();
        requestEntity.setLive_record_id(record_id);
        OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + "1106/android")
                .addParams("data", requestEntity.toString()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are only logged, with no message to the user.
                        Log.i("1106/android", e.toString());
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1106/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            String status = dataJson.getString("status");
                            // Only status "100000" goes on to open the room; any other status
                            // shows the server's msg as a toast.
                            if (status.equals("100000")) {
                                ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                                if (comeLiveEntity.getData() != null) {
                                    // Both branches pass a non-null stream list to
                                    // BN_PlayActivity, either the server's list or an empty one.
                                    // This branch casts the context to ADoorActivity, the other
                                    // only to Activity.
                                    if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                        BN_PlayActivity.actionStart((ADoorActivity) mContext, comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(), comeLiveEntity.getData().getApp_nickname(),
                                                record_id,
                                                comeLiveEntity.getData().getChild_stream_id(),
                                                "", "", comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),
                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),comeLiveEntity.getData().is_extern(),comeLiveEntity.getData().getExtern_stream_id());
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    } else {
                                        BN_PlayActivity.actionStart((Activity) mContext, comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(), comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),  comeLiveEntity.getData().getApp_nickname(),
                                                record_id,
                                                new ArrayList<String>(),
                                                "", "", comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(), comeLiveEntity.getData().getAdvert_rand_id(),
                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),
                                                comeLiveEntity.getData().is_extern(),comeLiveEntity.getData().getExtern_stream_id());
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    }
                                } else {
                                    // The toast text means that the data is empty.
                                    ToastMessage.showToast((Activity)mContext, "数据为空");
                                }
                            } else {
                                ToastMessage.showToast((Activity)mContext, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            // JSON, Gson and cast failures are all only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }


}
