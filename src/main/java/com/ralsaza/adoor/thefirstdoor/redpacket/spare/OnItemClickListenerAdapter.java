/*
 * Implements both FilterTextAdapter.OnItemOpenDrawListener callbacks as no-ops, so subclasses
 * override only what they need.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class OnItemClickListenerAdapter implements FilterTextAdapter.OnItemOpenDrawListener {
    @Override
    public void openDraw() {
    }

    @Override
    public void deleteItem(int postion) {
    }

}
