/*
 * Holds one public int field, flag, which is assigned directly; left unset it reads 0.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

//我的私信接口
public class PrivateLetterparam extends BaseHttpParam {
    public int flag;
}
