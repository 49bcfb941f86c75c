/*
 * Callback reporting whether inviting is allowed, with a type and an index.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

public interface OnCanInviteListener {

    void canInvite(boolean canInvite,int type,int index);
}
