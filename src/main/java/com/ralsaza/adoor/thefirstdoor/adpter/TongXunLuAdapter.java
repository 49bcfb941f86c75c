/*
 * Backs a contact list whose rows show a name and an optional letter header. An entry whose sign
 * is "已注册" gets an avatar, a sex icon and follow controls; any other entry gets a selectable
 * checkbox. Per-row state lives in the shared entity list: getCount recomputes each entry's header
 * flag from its neighbour's first letter, the checkbox listeners write is_choose back, and a
 * follow click posts a request whose success sets follow to 1. checkCount counts chosen rows and
 * is reported to an OnCanInviteListener, and the hosting activity can reset all choices through
 * isCheckAll.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.LiveTongXunLvActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TongXunLvActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TongXunLvTransParentActivity;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entity.TongXunLvEntity;
import com.ralsaza.adoor.thefirstdoor.fragment.OnCanInviteListener;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TongXunLuAdapter extends BaseAdapter implements TongXunLvActivity.OnIsCheckAllListener,
        TongXunLvTransParentActivity.OnIsCheckAllListener {
    private Context mContext;
    private List<TongXunLvEntity.DataBean> mList;
    private String lastCatalog = "#";
    /**
     * Running count of chosen rows. Checkbox clicks raise and lower it, isCheckAll rebuilds it,
     * and it is passed to onCanInviteListener.
     */
    private int checkCount = 0;
    /**
     * Optional; while null, checkbox clicks still update checkCount but report nothing.
     */
    private OnCanInviteListener onCanInviteListener;
    private String selection;

    /**
     * num selects the host type: 2 expects a TongXunLvTransParentActivity, 1 a
     * LiveTongXunLvActivity, and anything else a TongXunLvActivity. The cast throws
     * ClassCastException for any other context. Only the 2 and default cases register this adapter
     * for select-all callbacks. The list reference is kept, not copied.
     */
    public TongXunLuAdapter(Context context, List<TongXunLvEntity.DataBean> list, int num) {
        this.mContext = context;
        if (num == 2) {
            TongXunLvTransParentActivity tongXunLvTransParentActivity = (TongXunLvTransParentActivity) context;
            tongXunLvTransParentActivity.setOnIsCheckAllListener(this);
        } else if (num == 1) {
            LiveTongXunLvActivity liveTongXunLvActivity = (LiveTongXunLvActivity) context;
        } else {
            TongXunLvActivity tongXunLvActivity = (TongXunLvActivity) context;
            tongXunLvActivity.setOnIsCheckAllListener(this);
        }
        this.mList = list;
        checkCount = 0;
    }


    @Override
    public int getCount() {
        // Header flags are recomputed before rows are drawn, so getView reads current visible
        // flags; an empty list skips the pass.
        if (mList != null && mList.size() > 0) {
            initList();
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // A recycled row reuses its holder from the tag, which is why each view's visibility is
        // set explicitly below instead of relying on the layout defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tongxunlu_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //设置有没有checkbox选项
        viewHolder.mCkChoose.setTag(position);
        // The position tagged on the checkbox just above is what the checkbox listeners read and
        // what the follow callback compares against to detect recycling.
        if (mList.get(position).is_choose()) {
            viewHolder.mCkChoose.setChecked(true);
        } else {
            viewHolder.mCkChoose.setChecked(false);
        }
        //显示A B C D
        if (mList.get(position).isVisible()) {
            viewHolder.mCatalog.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCatalog.setVisibility(View.GONE);
        }

        // The letter is set even when the header is hidden, so the header is correct whenever it
        // becomes visible.
        viewHolder.mCatalog.setText(mList.get(position).getFirstPinYin());
        viewHolder.mName.setText(mList.get(position).getName());
        viewHolder.mName.setTextColor(Color.BLACK);
        // Registered entries show the nickname in place of the contact name; getSign is used
        // without a null check, so every entry needs a non-null sign.
        if (mList.get(position).getSign().equals("已注册")) {
            viewHolder.mName.setText(mList.get(position).getNickname());
        }
        if (mList.get(position).getSign().equals("已注册")) {
            //注册过的显示关注和取消关注
            viewHolder.mCkChoose.setVisibility(View.GONE);
            viewHolder.mIcon.setVisibility(View.VISIBLE);
            // Any sex value other than "female" gets the nan_new icon.
            if (mList.get(position).getSex().equals("female")) {
                viewHolder.iv_sex.setBackgroundResource(R.mipmap.nv_new);
            } else {
                viewHolder.iv_sex.setBackgroundResource(R.mipmap.nan_new);
            }
            Glide.with(mContext).load(mList.get(position).getAvatar_url()).into(viewHolder.mIcon);
            // A follow value of 1 means already followed; any other value shows the follow button,
            // whose click handler below sends the request.
            if (mList.get(position).getFollow() == 1) {
                viewHolder.has_follow.setVisibility(View.VISIBLE);
                viewHolder.none_has_follow.setVisibility(View.GONE);
                viewHolder.none_mRegister.setVisibility(View.GONE);//未注册
            } else {
                viewHolder.has_follow.setVisibility(View.GONE);
                viewHolder.none_has_follow.setVisibility(View.VISIBLE);
                viewHolder.none_mRegister.setVisibility(View.GONE);//未注册
            }

        } else {
            // Unregistered entries hide the avatar and follow views and expose the checkbox for
            // selection.
            viewHolder.mCkChoose.setVisibility(View.VISIBLE);
            viewHolder.mIcon.setVisibility(View.GONE);
            viewHolder.has_follow.setVisibility(View.GONE);
            viewHolder.none_has_follow.setVisibility(View.GONE);
            viewHolder.none_mRegister.setVisibility(View.VISIBLE);
        }

        // The response callback updates mList at the position captured now, and this holder only
        // while it still shows that position.
        final ViewHolder finalViewHolder = viewHolder;
        // The click does nothing when the entry is already followed or marked "未注册". Otherwise it
        // posts a follow request with follow_sta "add", follow_type "broker" and the entry id as
        // broker_uid.
        viewHolder.none_has_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.get(position).getFollow() != 1 &&
                        !("未注册").equals(mList.get(position).getSign())) {
                    AttentionParam attentionParam = new AttentionParam();
                    attentionParam.setFollow_sta("add");
                    attentionParam.setFollow_type("broker");
                    attentionParam.setBroker_uid(mList.get(position).getId() + "");
                    // The request carries the app version code, the stored app_token as a Bearer
                    // token, and the param's toString output as data.
                    OkHttpUtils.post()
                            .addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
                            .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
                            .url(Urls.WEB_SERVER_PATH + "1085/android")
                            .addParams("data", attentionParam.toString())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.i("1085/android", "==========" + e.toString());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.i("1085/android", response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // Only a status of "100000" counts as success. Any other
                                        // status, a missing status, or an unparsable body leaves
                                        // both the row and the entry unchanged, because getString
                                        // and the parser throw JSONException, which is caught
                                        // below.
                                        if (jsonObject.getString("status").equals("100000")) {
                                            ToastMessage.showToast(mContext, "关注成功");
                                            if (Integer.valueOf(position).equals(finalViewHolder.mCkChoose.getTag())) {
                                                finalViewHolder.has_follow.setVisibility(View.VISIBLE);
                                                finalViewHolder.none_has_follow.setVisibility(View.GONE);
                                                finalViewHolder.none_mRegister.setVisibility(View.GONE);
                                            }
                                            // The entry is updated even when the holder now shows
                                            // another row, so the next getView for this position
                                            // draws it as followed.
                                            mList.get(position).setFollow(1);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });

        // The tag is updated before setChecked runs, so the listener left from an earlier bind
        // writes is_choose back to the current entry with the value it already has. The new
        // listener then replaces it.
        viewHolder.mCkChoose.setOnCheckedChangeListener(new MyAdapterListener(position, viewHolder));
        // CompoundButton toggles and fires the checked-change listener before onClick, so
        // is_choose here is already the state after the click: checking adds one and unchecking
        // removes one. Example: with two rows chosen, unchecking one gives canInvite(true, 1,
        // position), and unchecking the other gives canInvite(false, 0, position).
        viewHolder.mCkChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_choose = mList.get((int) v.getTag()).is_choose();
                if (is_choose) {
                    checkCount++;
                } else {
                    checkCount--;
                }
                if (onCanInviteListener != null) {
                    if (checkCount > 0) {
                        onCanInviteListener.canInvite(true, checkCount, position);
                    } else {
                        onCanInviteListener.canInvite(false, checkCount, position);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Copies a checkbox's checked state into the entry at the button's tagged position, which
     * stays correct for recycled views.
     */
    class MyAdapterListener implements CompoundButton.OnCheckedChangeListener {
        private int position;
        private ViewHolder mViewHolder;

        public MyAdapterListener(int pos, ViewHolder viewHolder) {
            position = pos;
            mViewHolder = viewHolder;
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //点击之后对应的条目的状态进行修改
            int index = (int) buttonView.getTag();
            mList.get(index).setIs_choose(isChecked);
        }
    }


    /**
     * Marks an entry's header visible only when its first letter differs from the previous
     * entry's, so the list must be ordered by initial for each letter to get exactly one header.
     * For example, initials A, A, B give true, false, true. TextUtils.equals treats two null
     * initials as equal.
     */
    private void initList() {
        for (int i = 0; i < mList.size(); i++) {
            TongXunLvEntity.DataBean bean = mList.get(i);
            if (i > 0) {
                TongXunLvEntity.DataBean previousBean = mList.get(i - 1);
                String firstPinYin = bean.getFirstPinYin();
                String previousFirstPinYin = previousBean.getFirstPinYin();
                if (TextUtils.equals(firstPinYin, previousFirstPinYin)) {
                    bean.setVisible(false);
                } else {
                    bean.setVisible(true);
                }
            } else {
                bean.setVisible(true);
            }
        }
    }

    /**
     * Hides the header when the initial repeats the previous call's value. lastCatalog starts as "#",
     * so a first "#" is hidden. firstPinYin must be non-null.
     */
    public void showCatalogIfChanged(String firstPinYin, ViewHolder holder) {
        if (firstPinYin.equals(lastCatalog)) {
            holder.mCatalog.setVisibility(View.GONE);
        } else {
            holder.mCatalog.setVisibility(View.VISIBLE);
            holder.mCatalog.setText(firstPinYin);
        }
        lastCatalog = firstPinYin;
    }

    /**
     * Returns the index of the first entry whose upper-cased initial equals section as a char
     * code, or -1 when none matches. For example, section 66 ('B') with initials a, b returns 1.
     * Every entry's initial must be non-null and non-empty.
     */
    public int getPositionForSection(int section) {
        //获取A-Z
        for (int i = 0; i < mList.size(); i++) {
            String firstPinYin = mList.get(i).getFirstPinYin();
            char first = firstPinYin.toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    //viewHolder静态类
    static class ViewHolder {
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.ck_choose)
        CheckBox mCkChoose;
        @Bind(R.id.catalog)
        TextView mCatalog;
        @Bind(R.id.non_register)
        TextView none_mRegister;
        @Bind(R.id.has_follow)
        TextView has_follow;
        @Bind(R.id.none_has_follow)
        TextView none_has_follow;
        @Bind(R.id.iv_sex)
        ImageView iv_sex;

        /**
         * Binding runs once per inflated row, and recycled rows get this holder back from the view
         * tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Registered entries are always cleared, since their checkbox is hidden; unregistered entries
     * take isAllCheck. With true, checkCount ends equal to the number of unregistered entries;
     * with false, it ends at 0. No canInvite call is made here, and notifyDataSetChanged redraws
     * the rows with the new state.
     */
    @Override
    public void isCheckAll(boolean isAllCheck) {
        checkCount = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSign().equals("已注册")) {
                mList.get(i).setIs_choose(false);
            } else {
                mList.get(i).setIs_choose(isAllCheck);
                if (isAllCheck) {
                    checkCount++;
                } else {
                    checkCount = 0;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Passing null turns off reporting from checkbox clicks.
     */
    public void setOnCanInviteListener(OnCanInviteListener onCanInviteListener) {
        this.onCanInviteListener = onCanInviteListener;
    }
}
