/*
 * Shows a broker's profile over a blurred copy of their avatar and lists the buildings saved under
 * the "history_building" preference, so the user can pick one and invite the broker. initViews
 * fills the header from the serializable "broker_info" extra and loads the list. onClick reads the
 * adapter's checked row and posts the house and broker ids. On a non-null reply it opens
 * WaitingLiveactivity with the broker and building details. dataBean and mDatas, set in initViews,
 * are what onClick reads later.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.BaseActivity;
import com.ralsaza.adoor.thefirstdoor.activity.WaitingLiveactivity;
import com.ralsaza.adoor.thefirstdoor.entity.InfoBrokerTitleEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerLiveEntity;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.PrefsUtils;
import com.ralsaza.adoor.thefirstdoor.utils.Rank;
import com.ralsaza.adoor.thefirstdoor.view.widgets.CirImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

public class InviteHistoryPlayingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.civ_header)
    CirImageView civHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_sexy)
    ImageView ivSexy;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.rlv_list)
    RecyclerView rlvList;
    @Bind(R.id.btn_inbite)
    Button btnInbite;
    @Bind(R.id.iv_bg)
    ImageView ivBg;

    /**
     * The same list instance is handed to the adapter, so it is changed in place rather than
     * reassigned.
     */
    private InviteHistoryAdapter mAdapter;
    private List<HistoryBuildingBean> mDatas = new ArrayList<>();
    /**
     * Request body for the invite call, reused across clicks.
     */
    Map<String, String> parmas = new HashMap<>();
    private InfoBrokerTitleEntity.DataBean dataBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_history_playing;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // The adapter is attached before any data is loaded; rows appear after the notify call at
        // the end of initViews.
        mAdapter = new InviteHistoryAdapter(this, mDatas);

        rlvList.setLayoutManager(linearLayoutManager);

        rlvList.setAdapter(mAdapter);

        Intent intent = getIntent();
        // Without this extra, the header views keep their layout defaults and dataBean stays null.
        if (intent.hasExtra("broker_info")) {
            dataBean = (InfoBrokerTitleEntity.DataBean) intent.getSerializableExtra("broker_info");
            if (dataBean != null) {
                String thumb_avatar = dataBean.getThumb_avatar();
                // One avatar URL feeds two loads: a blurred (radius 25), center-cropped background
                // and the round header image.
                Glide.with(this).load(thumb_avatar).bitmapTransform(new BlurTransformation
                        (this, 25), new CenterCrop(this)).into(ivBg);

                Glide.with(this).load(thumb_avatar).crossFade().into(civHeader);

                String sex = dataBean.getSex();
                if (sex != null) {
                    Rank.getInstance().sexselect(sex, ivSexy);
                } else {
                    ivSexy.setImageResource(R.mipmap.bn_man);
                }
                tvId.setText("ID:" + dataBean.getUuid());
                tvName.setText(dataBean.getNickname());
            }
        }
        // Saved history is read as a JSON string and parsed into beans.
        String historyBuilding = PrefsUtils.loadPrefString(this, "history_building", "");
        List<HistoryBuildingBean> historyBuildingBeen = JsonUtils.toList(historyBuilding, HistoryBuildingBean.class);
        // Clearing and then adding keeps the adapter's list reference while replacing its
        // contents.
        mDatas.clear();
        mDatas.addAll(historyBuildingBeen);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvents() {
        // Only the invite button is wired to this listener, and onClick does not check which view
        // was clicked.
        btnInbite.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {

        // A negative position means no row is checked, and an index past the end of mDatas is
        // ignored rather than throwing; in either case no request is sent.
        int checkedPosition = mAdapter.getCheckedPosition();
        if (checkedPosition < 0 || checkedPosition >= mDatas.size()) {
            return;
        }
        final HistoryBuildingBean historyBuildingBean = mDatas.get(checkedPosition);
        // Clearing first keeps keys from an earlier click out of this request; both ids are sent
        // as strings.
        parmas.clear();
        parmas.put("house_id", historyBuildingBean.getId() + "");
        parmas.put("broker_uid", dataBean.getId() + "");
        L.e("request： " + new JSONObject(parmas).toString());
        NetUtils.request("1168/android", parmas, new CustomStringCallBack() {
            @Override
            public void onError() {
                L.e("onError");
            }

            @Override
            public void onErr(String msg) {
                super.onErr(msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSucess(String data) {
                L.e("request： " + data);
                InviteBrokerLiveEntity.DataBean liveDataBean = JsonUtils.toBean(data,
                        InviteBrokerLiveEntity.DataBean.class);
                // A reply that does not parse to a DataBean opens nothing.
                if (liveDataBean != null) {
                    String house_type = historyBuildingBean.getHouse_type();
                    // The broker's uuid is parsed with Integer.valueOf, and the live record id is
                    // passed as a string; "map" and an empty string fill the fixed arguments.
                    WaitingLiveactivity.actionStart(InviteHistoryPlayingActivity.this, Integer.valueOf(dataBean.getUuid()), dataBean.getNickname(), dataBean.getThumb_avatar(), dataBean.getLevel(), liveDataBean.getLive_record_id() + "", "map", house_type, historyBuildingBean.getProject_name(), dataBean.getSex(), "");
                }
            }


        });
    }


}
