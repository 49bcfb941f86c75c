/*
 * An int page number and a string broker id, both public.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class CFansParam extends BaseHttpParam {

    public int page;
    public String broker_uid;


}
