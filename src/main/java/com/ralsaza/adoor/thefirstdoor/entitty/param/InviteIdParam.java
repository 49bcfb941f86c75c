/*
 * Declares invite_house_id and type with no setters, so callers assign the public fields directly.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class InviteIdParam extends BaseHttpParam {
    public String invite_house_id;
    public String type;
}
