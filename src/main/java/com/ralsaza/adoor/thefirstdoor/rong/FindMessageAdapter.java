/*
 * Lists users in a ListView row by row, reusing each row's ViewHolder through its tag. Each row
 * shows nickname, last message, an optional message-type label, a level icon from Rank, an avatar
 * loaded by Glide and a sex icon. Tapping the row's container starts a private RongIM chat with
 * that user's uuid and nickname.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.db.User;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

public class FindMessageAdapter extends BaseAdapter {

    private Context mContext;
    private List<User> mList;

    public FindMessageAdapter(Context context,List<User> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null){
            view  = LayoutInflater.from(mContext).inflate(R.layout.find_message_item,null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        vh.mNickname.setText(mList.get(i).getUnikename());
        vh.mPhone.setText(mList.get(i).getUlastmessage());
        // An empty type hides the label. Setting visibility in both branches matters, because a
        // reused row may still have the state of another user.
        if (TextUtil.isEmpty(mList.get(i).getUmessagetype())){
            vh.mId.setVisibility(View.GONE);
        }else{
            vh.mId.setVisibility(View.VISIBLE);
            vh.mId.setText(mList.get(i).getUmessagetype());
        }
        Rank.getInstance().selectRank(Integer.valueOf(mList.get(i).getUlevel()), vh.mLevel);
        Glide.with(mContext).load(mList.get(i).getUavatar()).into(vh.mMyAllyItemIcon);
        // Only "female" gets its own icon. Everyone else gets the drawable saved when the holder
        // was made, which undoes a female icon left on a reused row.
        if ("female".equals(mList.get(i).getUsex())){
            vh.mSex.setImageResource(R.mipmap.xingbienv);
        }else{
            vh.mSex.setImageDrawable(vh.mDefaultSex);
        }
        vh.mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is reset on every bind, so a reused row opens the chat for its
                // current position.
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(mList.get(i).getUuid()), mList.get(i).getUnikename());
            }
        });

        return view;
    }

    static class ViewHolder {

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
        @Bind(R.id.ll)
        LinearLayout mLl;
        Drawable mDefaultSex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding, so it holds the layout's own drawable before any bind
            // changes it.
            mDefaultSex = mSex.getDrawable();
        }
    }

}
