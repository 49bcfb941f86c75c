/*
 * One public int id; an unset object serializes as {"invite_house_wait_id":0}.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class BrokerTaskDetailParam extends BaseHttpParam {
    public int invite_house_wait_id;
}
