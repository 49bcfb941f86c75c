package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 * content is a public String with no accessors, null until assigned.
 */
public class OptionParam extends BaseHttpParam {

    public String content;
}
