/*
 * Activity form of the order message. actionStart passes the text as the "content" extra, loadData
 * shows it in mTitle, and the sure button finishes the activity. It uses the pop_order layout, the
 * same one PopOrder's popup inflates, and mTitle and mSure are filled from the ids given in @Bind.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.redpacket.BaseDialogActivity;

public class PopOrderW extends BaseDialogActivity implements View.OnClickListener {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.sure)
    Button mSure;

    public static void actionStart(Activity context, String content) {
        Intent intent = new Intent(context, PopOrderW.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.pop_order;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        mSure.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        // Reads the extra written by actionStart; an activity started without it gets null here.
        mTitle.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                finish();
                break;
            default:
                break;
        }
    }
}
