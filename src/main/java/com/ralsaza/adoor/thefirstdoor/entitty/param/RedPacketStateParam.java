/*
 * Wraps one int, red_packet_id, with a getter and setter; it reads 0 until set.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class RedPacketStateParam extends BaseHttpParam {

    private int red_packet_id;

    public int getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(int red_packet_id) {
        this.red_packet_id = red_packet_id;
    }
}
