/*
 * Parameter holder extending BaseHttpParam that carries a channel_id, a house_id, a stream_id and
 * a switch_type as public fields, each with a setter. Since house_id is an int, it reads 0 rather
 * than null until it is set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class Switch_TypeParam extends BaseHttpParam {
    public String channel_id;
    public int house_id;
    public String stream_id;
    public String switch_type;

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setSwitch_type(String switch_type) {
        this.switch_type = switch_type;
    }
}
