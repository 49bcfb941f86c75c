/*
 * Declares keyword and page with no setters, so callers assign the public fields directly.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class SearchParam extends BaseHttpParam {
    public String keyword;
    public int page;
}
