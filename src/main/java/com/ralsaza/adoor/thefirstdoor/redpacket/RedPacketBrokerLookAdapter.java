package com.ralsaza.adoor.thefirstdoor.redpacket;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.RedPacketLookEntity;

import java.util.List;

/**
 * Red packet records seen by the broker who sent them; each row is drawn like RedPacketAdapter's.
 */
public class RedPacketBrokerLookAdapter extends RedPacketAdapter {

    public RedPacketBrokerLookAdapter(Context pContext, List<RedPacketLookEntity.DataBean.ClientBean.RedRecordBean> pList) {
        super(pContext, pList);
    }
}
