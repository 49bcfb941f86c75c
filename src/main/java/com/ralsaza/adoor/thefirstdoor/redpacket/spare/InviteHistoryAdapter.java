/*
 * A single-choice list of history building rows, each showing a house type and project name with a
 * check box. checkedPosition holds the one selected row and starts at 0, so the first row is
 * selected at first. A tap on a row stores its position and redraws the list. Each bind writes the
 * checked flag back into its bean. Callers read the choice through getCheckedPosition.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

public class InviteHistoryAdapter extends RecyclerView.Adapter<InviteHistoryAdapter.HistoryHolder> {

    private List<HistoryBuildingBean> mDatas;
    private Context mContext;
    private int checkedPosition = 0;

    public InviteHistoryAdapter(Context context, List<HistoryBuildingBean> datas) {
        this.mDatas = datas;
        this.mContext = context;

    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // With a null parent, the layout_* attributes on the item root are not applied against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_history_building, null);

        return new HistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        HistoryBuildingBean item = mDatas.get(position);
        String house_type = item.getHouse_type();
        holder.btnType.setText(house_type);
        String project_name = item.getProject_name();
        holder.tvBuilding.setText(project_name);
        // The flag is written into the bean during bind, so beans not rebound since the last
        // change keep their old flag. checkedPosition is the reliable source.
        boolean checked = position == checkedPosition;
        item.setChecked(checked);

        holder.cbBox.setChecked(checked);
        holder.tvBuilding.setTextColor(mContext.getResources().getColor(checked ? R.color.black : R.color.gray));
        // A new listener captures the position at bind time; a rebind after the list changes
        // replaces it.
        holder.aflLayout.setOnClickListener(new CusOnClickListener(position));
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private class CusOnClickListener implements View.OnClickListener {

        int position;

        public CusOnClickListener(int p) {
            position = p;
        }

        @Override
        public void onClick(View view) {
            //设置选中
            checkedPosition = position;
            // Rebinding every row clears the old check mark and sets the new one.
            notifyDataSetChanged();
        }
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {

        CheckBox cbBox;
        TextView tvBuilding;
        Button btnType;
        AutoFrameLayout aflLayout;

        public HistoryHolder(View itemView) {
            super(itemView);
            cbBox = (CheckBox) itemView.findViewById(R.id.cb_box);
            tvBuilding = (TextView) itemView.findViewById(R.id.tv_building);
            btnType = (Button) itemView.findViewById(R.id.btn_type);
            aflLayout = (AutoFrameLayout) itemView.findViewById(R.id.afl_layout);

        }
    }
}
