/*
 * Backs a friend list of swipe-to-delete rows grouped under first-letter headers. getView binds
 * each entry and recycles rows through a ViewHolder stored as the row's tag. It shows the header
 * text on the first entry of a letter group, found by comparing the entry's letter code from
 * getSectionForPosition with the first matching index from getPositionForSection. Row taps and
 * delete taps are passed out by position through the two listener interfaces; a tap on an open
 * swipe row closes it instead of reporting a click. getComeLive posts a join request for a live
 * record and, on a success status, opens the play screen with the returned stream details.
 */
package com.ralsaza.adoor.thefirstdoor.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.SwipeLayout;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.SwipeLayoutManager;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Held by reference, as passed to the constructor or updateListView, and read on every call.
     * It must not be null, since getCount calls size() on it.
     */
    private List<FriendListEntity.DataBean> list = null;
    private Context mContext;
    private OnItemClickLis onItemClickLis;


    public SortAdapter(Context mContext, List<FriendListEntity.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * Swaps in the new list and asks the attached list view to redraw every row from it.
     */
    public void updateListView(List<FriendListEntity.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different entry after the list changes.
        return position;
    }

    /**
     * Rows are reused. A new row is inflated and gets its holder as tag, while a recycled row
     * returns the holder stored earlier. Every field is then rebound, because a reused row still
     * shows the previous entry's values.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        final FriendListEntity.DataBean mContent = list.get(position);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.myfrienditem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // Any exception while binding is caught and ignored, so the row is returned with whatever
        // was set up to that point.
        try {
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // Example with sort letters A, A, B. Position 1 has section 65, but the first A is
                // at 0, so its header is hidden. Position 2 has section 66, first found at 2, so
                // header B is shown.
                viewHolder.mCatalog.setVisibility(View.VISIBLE);
                viewHolder.mCatalog.setText(mContent.getSortLetters());
            } else {
                viewHolder.mCatalog.setVisibility(View.GONE);
            }

            // Only the exact string "male" picks the first icon; any other value, null included,
            // gets the second.
            if ("male".equals(mContent.getSex())) {
                viewHolder.mSex.setImageResource(R.mipmap.xingbienan);
            } else {
                viewHolder.mSex.setImageResource(R.mipmap.xingbienv);
            }
            viewHolder.mNickname.setText(mContent.getNickname());
            // A non-empty friend note replaces the nickname set just above.
            if (TextUtil.isEmpty(mContent.getFriend_note())) {
                viewHolder.mNickname.setText(mContent.getNickname());
            } else {
                viewHolder.mNickname.setText(mContent.getFriend_note());
            }
            viewHolder.mId.setText("ID:" + mContent.getUuid());
            // Glide loads the avatar asynchronously. A new into() on a recycled icon replaces the
            // pending request for that view.
            Glide.with(mContext).load(mContent.getAvatar_image()).into(viewHolder.mMyAllyItemIcon);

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
            //删除
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is closed and the manager's record of the open row is cleared before
                    // the callback runs. That way the row is shut even if the callback removes the
                    // entry and refreshes the list. With no listener set, the tap does nothing.
                    if (mListener != null) {
                        viewHolder.slSwipe.close();
                        SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
                        mListener.onSlideDelete(position);
                    }
                }
            });

            // A tap on an open row just closes it. The item click is reported when the row was not
            // open and a listener is set.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isOpen;
                    if (viewHolder.slSwipe.getmState() == SwipeLayout.SwipeState.Open) {
                        isOpen = true;
                    } else {
                        isOpen = false;
                    }
                    //判断当前swipelayout的状态
                    if (isOpen) {
                        viewHolder.slSwipe.close();
                    } else {
                        if (onItemClickLis != null) {
                            onItemClickLis.onItemClick(position);
                        }
                    }
                }
            };
            viewHolder.llContent.setOnClickListener(clickListener);
            // The avatar shares this listener, which replaces the one set on it above.
            viewHolder.mMyAllyItemIcon.setOnClickListener(clickListener);
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * The listener can be set or replaced at any time, because a tap reads it when it happens, not
     * when the row is bound.
     */
    public void setOnItemClickLis(OnItemClickLis onItemClickLis) {
        this.onItemClickLis = onItemClickLis;
    }

    //点击接口
    public interface OnItemClickLis {
        /**
         * pos is the adapter position the row was bound with.
         */
        void onItemClick(int pos);
    }

    /**
     * The fields stay package-private so the matching ViewBinder in this package can assign them;
     * ButterKnife.bind in the constructor fills all twelve.
     */
    final static class ViewHolder {
        @Bind(R.id.catalog)
        TextView mCatalog;
        @Bind(R.id.my_ally_item_icon)
        CircleImageView mMyAllyItemIcon;
        @Bind(R.id.level)
        ImageView mLevel;
        @Bind(R.id.nickname)
        TextView mNickname;
        @Bind(R.id.sex)
        CircleImageView mSex;
        @Bind(R.id.id)
        TextView mId;
        @Bind(R.id.phone)
        TextView mPhone;
        @Bind(R.id.live)
        TextView mLive;
        @Bind(R.id.phone_img)
        ImageView mPhoneImg;
        @Bind(R.id.sl_swipe)
        SwipeLayout slSwipe;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the raw character code of the first sort letter with no case change; for example, B
     * gives 66. An empty sort string throws StringIndexOutOfBoundsException, and getView calls
     * this outside its try block.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }


    /**
     * Scans from the top and returns the first index whose upper-cased first letter equals the
     * code, or -1 if none does. The scan is linear, so each getView call costs time in proportion
     * to the list size.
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

    /**
     * Example: " bob" trims to "bob" and gives "B", while "3x" gives "#". An all-blank string
     * makes substring throw.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The request carries the app version code, the stored app_token as a bearer header, and the
     * param object's string form as data. The response is handled asynchronously in the callback.
     */
    private void getComeLive(final String record_id) {
        ComeLiveRoomParam comeLiveRoomParam = new ComeLiveRoomParam();
        comeLiveRoomParam.setLive_record_id(record_id);

        OkHttpUtils.post()
                .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                .url(Urls.WEB_SERVER_PATH + 1106 + "/android")
                .addParams("data", comeLiveRoomParam.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("1106/android", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("1106/android", response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Status 100000 is treated as success; any other status shows the
                            // server's msg text.
                            if (dataJson.getString("status").equals("100000")) {
                                // The same response is parsed a second time, this time into the
                                // entity that holds the room details.
                                ComeLiveEntity comeLiveEntity = new Gson().fromJson(response, ComeLiveEntity.class);
                                if (comeLiveEntity.getData() != null) {
                                    // Both branches open the same screen; when the child stream id
                                    // is null, an empty list takes its place.
                                    if (comeLiveEntity.getData().getChild_stream_id() != null) {
                                        // mContext must be an ADoorActivity here, and an Activity
                                        // in the other branch. Otherwise the cast throws inside
                                        // the try and the exception is only printed.
                                        BN_PlayActivity.actionStart((ADoorActivity) mContext,
                                                comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                record_id,
                                                comeLiveEntity.getData().getChild_stream_id(),
                                                "",
                                                "",
                                                comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id(),
                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),
                                                comeLiveEntity.getData().is_extern(),
                                                comeLiveEntity.getData().getExtern_stream_id()
                                        );
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    } else {
                                        BN_PlayActivity.actionStart((Activity) mContext,
                                                comeLiveEntity.getData().getChannel_id(),
                                                comeLiveEntity.getData().getStream_id(),
                                                comeLiveEntity.getData().getChatroom_id(),
                                                comeLiveEntity.getData().getApp_uid(),
                                                comeLiveEntity.getData().getApp_nickname(),
                                                record_id,
                                                new ArrayList<String>(),
                                                "",
                                                "",
                                                comeLiveEntity.getData().is_first_join(),
                                                comeLiveEntity.getData().getAnchor_status(),
                                                comeLiveEntity.getData().getAdvert_rand_id(),
                                                comeLiveEntity.getData().getAvatar(),
                                                comeLiveEntity.getData().getHouse_id(),
                                                comeLiveEntity.getData().is_extern(),
                                                comeLiveEntity.getData().getExtern_stream_id()
                                        );
                                        Log.i("userid", ":  userid(" + comeLiveEntity.getData().getApp_uid() + ")");
                                    }
                                } else {
                                    // Shown when the success response has no data object.
                                    ToastMessage.showToast((Activity) mContext, "数据为空");
                                }
                            } else {
                                ToastMessage.showToast((Activity) mContext, dataJson.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * position is the row whose delete view was tapped.
     */
    public interface OnSlideDeteleListener {
        void onSlideDelete(int position);
    }

    private OnSlideDeteleListener mListener;

    public void setOnSlideDeteleListener(OnSlideDeteleListener listener) {
        this.mListener = listener;
    }
}
