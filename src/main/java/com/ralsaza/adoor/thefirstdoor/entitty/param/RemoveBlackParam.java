/*
 * Holds one public String field, black_app_uid, assigned directly; LaheiBrokerParam holds the same
 * name as an int.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class RemoveBlackParam extends BaseHttpParam {

    public String black_app_uid;
}
