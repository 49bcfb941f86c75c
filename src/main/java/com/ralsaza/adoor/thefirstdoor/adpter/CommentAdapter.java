/*
 * Shows a set of text tags from the adapter_comment layout in one of two modes chosen at
 * construction. In display mode every tag gets the same orange style; in selection mode setPos
 * toggles positions in selectMap and convert draws each one as selected or unselected. getValueStr
 * joins the selected texts into one comma-separated string.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CommonAdapter;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends CommonAdapter<String> {

    /**
     * A key present means that position is selected; its value is the text at that position when
     * it was chosen.
     */
    private Map<Integer, String> selectMap = new HashMap<>();

    /**
     * True puts the adapter in display mode, where selectMap has no effect on drawing.
     */
    boolean mType = false;

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(ViewHolder helper, String item,final int position) {
         final TextView text= (TextView) helper.getView(R.id.text);
        text.setText(item);
        // Each branch sets both background and text colour, so a tag's look depends only on the
        // mode and its own selection state.
        if(mType) {
            text.setBackground(getContext().getResources().getDrawable(R.drawable.recycle_bk_item));
            text
                    .setTextColor(getContext().getResources().getColor(R.color.orange07));
        }else {
            if(selectMap.containsKey(position)){
                text.setBackground(getContext().getResources().getDrawable(R.drawable.pingjia_true));
                text
                        .setTextColor(getContext().getResources().getColor(R.color.white));
            }else{
                text.setBackground(getContext().getResources().getDrawable(R.drawable.pingjia_false));
                text
                        .setTextColor(getContext().getResources().getColor(R.color.entrust_hui));
            }

        }


    }

    public CommentAdapter(Context context, List<String> mDatas) {
        super(context, mDatas, R.layout.adapter_comment);
    }
    public CommentAdapter(Context context, List<String> mDatas,boolean type) {
        super(context, mDatas, R.layout.adapter_comment);
        this.mType=type;
    }

    /**
     * A negative position clears every selection; otherwise the position is toggled, so setPos(2)
     * twice selects and then unselects it. The list is redrawn after either change.
     */
    public void setPos(int selectPos) {
        if (selectPos < 0) {
            selectMap.clear();
        } else if (selectMap.containsKey(selectPos)) {
            selectMap.remove(selectPos);
        } else {
            selectMap.put(selectPos, getItem(selectPos));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns "" when nothing is selected. Values are joined in the HashMap's iteration order, not
     * in the order they were tapped, so two selected tags "A" and "B" give "A,B" or "B,A" with no
     * separator after the last one.
     */
    public String getValueStr() {
        String str = "";
        if (selectMap.isEmpty()) {
            return str;
        } else {
            List<String> strs = new ArrayList<String>();
            strs.addAll(selectMap.values());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < strs.size(); i++) {
                sb.append(strs.get(i));
                if (i < strs.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
    }
}
