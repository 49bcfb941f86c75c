/*
 * Single-method callback that hands its implementer one boolean result.
 */
package com.ralsaza.adoor.thefirstdoor.rong.inter;

public interface OnIsOpenAgentListener {
    void onIsOpen(boolean isOpen);
}
