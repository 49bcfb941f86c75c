/*
 * Renders a contribution ranking list and lets the user follow a ranked user or open a private
 * chat with them. createView reuses a row's ViewHolder through the view tag and marks the top
 * three positions with medal images. It then fills the row from the item's appuser and chooses the
 * follow button or the message icon from the item's followed flag. A follow tap posts a request,
 * and on a matching status it flips that item's followed flag and, if the row still shows the same
 * position, its views. A message tap updates the RongIM user cache and then opens a private chat.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AttentionParam;
import com.ralsaza.adoor.thefirstdoor.entity.ContributeTopEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ContributeTopAdapter extends MBaseAdapter<ContributeTopEntity.DataBean> {

    /**
     * The list and context are handed to MBaseAdapter; createView reads them through the inherited
     * list and context fields.
     */
    public ContributeTopAdapter(List<ContributeTopEntity.DataBean> list,
                                Context context) {
        super(list, context);
    }

    /**
     * position indexes straight into list, so it must lie between 0 and list.size() - 1.
     */
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated once and its holder is stored as the tag; a recycled row gets its
        // holder back from that tag instead of looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.private_msg_rank_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every branch sets the visibility of both tvRank and tvRankImg, because a recycled row
        // may still carry the other state from its previous position.
        if (position == 0) {
            viewHolder.tvRank.setVisibility(View.GONE);
            viewHolder.tvRankImg.setVisibility(View.VISIBLE);
            viewHolder.tvRankImg.setBackgroundResource(R.mipmap.bn_gold_medal);
        }else if (position == 1) {
            viewHolder.tvRank.setVisibility(View.GONE);
            viewHolder.tvRankImg.setVisibility(View.VISIBLE);
            viewHolder.tvRankImg.setBackgroundResource(R.mipmap.bn_silver_medal);
        }else if (position == 2) {
            viewHolder.tvRank.setVisibility(View.GONE);
            viewHolder.tvRankImg.setVisibility(View.VISIBLE);
            viewHolder.tvRankImg.setBackgroundResource(R.mipmap.bn_copper_medal);
        }else {
            // Positions from 3 upward show text instead of a medal: position 3 shows "NO.4" and
            // position 9 shows "NO.10".
            viewHolder.tvRankImg.setVisibility(View.GONE);
            viewHolder.tvRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setText("NO." + (position + 1));
        }
        // Final so the click listeners below can capture this item. Each listener acts on the item
        // that was bound when it was set.
        final ContributeTopEntity.DataBean listData = list.get(position);
        if (listData != null) {
            if (listData != null) {
                Glide.with(context).load(listData.getAppuser().getAvatar()).crossFade().into(viewHolder.ivItemPortrait);
                Rank.getInstance().selectRank(listData.getAppuser().getLevel(),viewHolder.imgRank);
                viewHolder.nickname.setText(listData.getAppuser().getNickname());
                Rank.getInstance().sexselect(listData.getAppuser().getSex(), viewHolder.imgSex);
                // A followed item shows the message icon and hides the follow button; otherwise
                // the reverse. Both branches set both views so a recycled row never keeps the old
                // state.
                if (listData.isFollowed()){
                    viewHolder.message.setVisibility(View.VISIBLE);
                    viewHolder.attentionBtn.setVisibility(View.GONE);
                } else{
                    viewHolder.message.setVisibility(View.GONE);
                    viewHolder.attentionBtn.setVisibility(View.VISIBLE);
                }
                // Shows silver_all with a fixed suffix appended, for example 250 becomes "250钻".
                viewHolder.diamondNum.setText(listData.getSilver_all() + "钻");
                viewHolder.id.setText("ID: " + listData.getAppuser().getUuid());
            }

            final ViewHolder holder = viewHolder;
            // The tag is set to the current position on every bind, so when the row is recycled
            // for another position the tag changes. The response handler relies on this.
            holder.attentionBtn.setTag(position);
            // setOnClickListener replaces the listener from any earlier bind of this recycled row,
            // so a tap always acts on the item bound last.
            viewHolder.attentionBtn.setOnClickListener(new View.OnClickListener() {
                // Builds the follow request: follow_sta "add", follow_type "broker" and the item's
                // uuid as broker_uid. These are sent as the data parameter together with the app
                // version code and a Bearer token read from preferences.
                @Override
                public void onClick(View v) {
                    AttentionParam param = new AttentionParam();
                    param.setFollow_sta("add");
                    param.setFollow_type("broker");
                    param.setBroker_uid(listData.getAppuser().getUuid()+"");
                    OkHttpUtils.post().addParams("app_version", String.valueOf(AppUtils.getVersionCode(context)))
                            .addHeader("Authorization", "Bearer " + PreferencesUtils.getString(context, "app_token")).url(Urls.WEB_SERVER_PATH + "1085/android")
                            .addParams("data", param.toString()).build().execute(new StringCallback() {
                        // A failed request is only logged, so the button stays visible and the
                        // item stays unfollowed.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("1085/android", "==========" + e.toString());
                        }

                        // A missing status key or a body that is not JSON raises JSONException,
                        // which is caught and printed. No state changes in that case.
                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("1085/android", response);
                            try {
                                JSONObject job = new JSONObject(response);
                                // Only the exact status string "100000" counts as success; any
                                // other status leaves the row and the item unchanged.
                                if (job.getString("status").equals("100000")) {
                                    ToastMessage.showToast(context, "关注成功");
                                    // The row may have been recycled while the request ran. The
                                    // views are switched only if the button's tag still equals
                                    // this position, so another item's row is not altered.
                                    if (Integer.valueOf(position).equals(holder.attentionBtn.getTag())) {
                                        holder.message.setVisibility(View.VISIBLE);
                                        holder.attentionBtn.setVisibility(View.GONE);
                                    }
                                    // The model is updated even when the row was not, so the next
                                    // bind of this position shows the message icon.
                                    listData.setFollowed(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            // Opens a chat with the item's user, keyed by getId() rather than the uuid used for
            // following.
            viewHolder.message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refreshing the cache first gives the chat the nickname and avatar of this
                    // user before the private chat starts.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(listData.getAppuser().getId()), listData.getAppuser().getNickname(), Uri.parse(listData.getAppuser().getAvatar())));
                    RongIM.getInstance().startPrivateChat(ContributeTopAdapter.this.context, String.valueOf(listData.getAppuser().getId()), listData.getAppuser().getNickname());
                }
            });
        }

        return convertView;
    }

    /**
     * Fields are set by ContributeTopAdapter$ViewHolder$$ViewBinder. The ids listed here must
     * match those it looks up.
     */
    static class ViewHolder{
        @Bind(R.id.tvRank)
        TextView tvRank;
        @Bind(R.id.tvRank_img)
        ImageView tvRankImg;
        @Bind(R.id.ss)
        AutoFrameLayout ss;
        @Bind(R.id.ivItemPortrait)
        CircleImageView ivItemPortrait;
        @Bind(R.id.imgRank)
        ImageView imgRank;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.imgSex)
        ImageView imgSex;
        @Bind(R.id.id)
        TextView id;
        @Bind(R.id.diamond_num)
        TextView diamondNum;
        @Bind(R.id.attention_btn)
        Button attentionBtn;
        @Bind(R.id.has_follow)
        TextView hasFollow;
        @Bind(R.id.message)
        ImageView message;
        /**
         * Runs the binder against the inflated row, so every field is filled before createView
         * reads it.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
