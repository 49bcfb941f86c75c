/*
 * Shows the receive records of one red packet. actionStart passes the packet id as an extra. The
 * base class's onCreate then inflates the layout, binds the fields, wires the close clicks in
 * initEvents and calls loadData, which posts the id and parses the reply. The status field decides
 * between showing the server message and parsing the whole reply into an entity. That entity's
 * current_identify chooses which adapter fills the list.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.entity.RedPacketLookEntity;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//查看红包领取记录
public class BNRedPacketLookOtherAct extends BaseDialogActivity {
    @Bind(R.id.show_list)
    ListView mShowList;
    @Bind(R.id.share_content)
    AutoLinearLayout mShareContent;
    @Bind(R.id.ivItemPortrait3)
    CircleImageView mIvItemPortrait3;
    @Bind(R.id.rank3)
    ImageView mRank3;
    @Bind(R.id.info3)
    RelativeLayout mInfo3;
    @Bind(R.id.redpacket_name)
    TextView mRedpacketName;
    @Bind(R.id.redpacket_sex)
    ImageView mRedpacketSex;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.close_redpager)
    ImageView mCloseRedpager;
    @Bind(R.id.RedPacket_ll)
    AutoRelativeLayout mRedPacketLl;
    /**
     * Each reply creates at most one of these two adapters: the broker one when current_identify
     * is "broker", the other one otherwise.
     */
    RedPacketBrokerAdapter mRedPacketBrokerAdapter;
    RedPacketAdapter mRedPacketAdapter;

    /**
     * The key "red_packet_id" must match the one getData reads back; an activity started without
     * it sends a null id in the request.
     */
    public static void actionStart(Activity activity, String red_packet_id) {
        Intent intent = new Intent(activity, BNRedPacketLookOtherAct.class);
        intent.putExtra("red_packet_id", red_packet_id);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_redpacketlooktother;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Both the close icon and the RedPacket_ll container finish the activity, so a click that
        // reaches the container itself also closes it.
        mCloseRedpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRedPacketLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        getData();

    }

    private void getData() {
        // The id is posted as the data parameter to the web server base path plus "2042/android",
        // and one of the two callbacks runs when the request completes.
        getData("2042/android", getIntent().getStringExtra("red_packet_id"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("Urls.OPENREDPACKET", e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("Urls.OPENREDPACKET", response.toString());
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // If the reply has no status, or the else branch finds no msg, getString
                    // throws, and the catch below only prints the trace.
                    if (dataJson.getString("status").equals("100000")) {
                        RedPacketLookEntity entity = new Gson().fromJson(response, RedPacketLookEntity.class);
                        // For a broker, showData runs only when the broker record list is non-empty;
                        // for anyone else it shows the client records it finds.
                        if (entity.getData() != null && (!"broker".equals(entity.getData().getCurrent_identify()) || entity.getData().getBroker() != null && entity.getData().getBroker().getRed_record() != null && entity.getData().getBroker().getRed_record().size() > 0)) {
                            showData(entity);
                        }
                    } else {
                        ToastMessage.showToast(BNRedPacketLookOtherAct.this, dataJson.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Called only after the checks in onResponse, so getData() is non-null, and for a broker the
     * record list has at least one entry. For example, identify "broker" with two broker records
     * sets the broker adapter over those two records.
     */
    private void showData(RedPacketLookEntity entity) {
        boolean hasClient = false;
        if ("broker".equals(entity.getData().getCurrent_identify())) {
            mRedPacketBrokerAdapter = new RedPacketBrokerAdapter(this, entity.getData().getBroker().getRed_record());
            mShowList.setAdapter(mRedPacketBrokerAdapter);
        } else {
            try {
                boolean hasData = entity.getData() != null;
                hasClient = hasData & (entity.getData().getClient() != null);
                // The non-short-circuit & still evaluates its right side. With no client object,
                // getClient().getRed_record() therefore throws, and the empty catch leaves the
                // list without an adapter. A null record list skips the adapter, while an empty
                // list still gets one.
                boolean hasClientRecords = hasClient & (entity.getData().getClient().getRed_record() == null ? false : true);
                if (hasClientRecords) {
                    mRedPacketAdapter = new RedPacketAdapter(this, entity.getData().getClient().getRed_record());
                    mShowList.setAdapter(mRedPacketAdapter);
                }
            } catch (Exception e) {

            }
        }
    }

}
