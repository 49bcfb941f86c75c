/*
 * Gives a RecyclerView one inflated broker row per element of the list it was handed. The holder
 * looks up the row's avatar, text and icon views once, when it is created.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.List;

public class ItemInviteBrokerAdapter extends RecyclerView.Adapter<ItemInviteBrokerAdapter.InviterBrokerHodler> {

    /**
     * Held by reference, so the row count follows changes to the caller's list once the adapter is
     * notified.
     */
    private List<Object> mDatas;

    public ItemInviteBrokerAdapter(List<Object> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public InviterBrokerHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        // Inflating with a null parent means the row root's layout_ attributes from the XML are
        // not applied against the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_inivite_brloker, null);
        return new InviterBrokerHodler(inflate);

    }

    @Override
    public void onBindViewHolder(InviterBrokerHodler holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Caches the view lookups, so binding a recycled row needs no further findViewById calls.
     */
    public class InviterBrokerHodler extends RecyclerView.ViewHolder {
        CirImageView civHeader;
        TextView tvBrokerName;
        TextView tvVillage;
        TextView tvPlaying;
        TextView tvInvite;
        TextView tvPlaybak;
        ImageView ivMessage;
        ImageView ivPhone;

        public InviterBrokerHodler(View itemView) {
            super(itemView);
            civHeader = (CirImageView) itemView.findViewById(R.id.civ_header);
            tvBrokerName = (TextView) itemView.findViewById(R.id.tv_broker_name);
            tvVillage = (TextView) itemView.findViewById(R.id.tv_village);
            tvPlaying = (TextView) itemView.findViewById(R.id.tv_playing);
            tvInvite = (TextView) itemView.findViewById(R.id.tv_invite);
            tvPlaybak = (TextView) itemView.findViewById(R.id.tv_playbak);
            ivMessage = (ImageView) itemView.findViewById(R.id.iv_message);
            ivPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
        }
    }
}
