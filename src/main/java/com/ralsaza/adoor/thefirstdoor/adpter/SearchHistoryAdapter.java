/*
 * Shows past search keywords, one per row. Each row's delete icon removes matching entries from
 * the search history database. It then notifies the screen through the handler so the list is
 * reloaded.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.base.HBaseAdapter;
import com.ralsaza.adoor.thefirstdoor.view.citypicker.DatabaseHelper;

import java.util.List;

/**
 * 搜索历史adapter: one keyword per row. The delete icon removes the keyword from
 * searchhistorytable and sends message 1000 so the screen reloads the history.
 */
public class SearchHistoryAdapter extends HBaseAdapter<String> {

    public SearchHistoryAdapter(Context context, List<String> list, Handler handler) {
        super(list, context, handler);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_history_adapter, parent, false);
        }
        // Final so the click listener below deletes the keyword this row showed when it was bound.
        final String name = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name);
        convertView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database is opened and closed within each tap, so no connection outlives the
                // click. The delete runs on the main thread, where click callbacks arrive.
                SQLiteDatabase db = new DatabaseHelper(context, "searchhistory.db").getWritableDatabase();
                // Every row whose name equals the keyword is removed, so duplicate entries
                // disappear together.
                db.delete("searchhistorytable", "name=?", new String[]{name});
                db.close();
                // The message is sent only after the delete and close, so the screen's reload
                // reads the updated table. The adapter's own list is left unchanged here.
                mHandler.sendEmptyMessage(1000);
            }
        });
        return convertView;
    }
}
