/*
 * Single-method callback that passes one boolean value to its implementer.
 */
package com.ralsaza.adoor.thefirstdoor.rong.inter;

public interface OnIsOpenAgentTwoListener {
    void onTwoIsOpen(boolean isOpen);

}
