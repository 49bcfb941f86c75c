package com.ralsaza.adoor.thefirstdoor.swipemenuview;

/**
 * SwipeMenuCreator interface. Create a menu for each one of ListView.
 */

public interface SwipeMenuCreator {

    /**
     * Implementations add items to the menu they are given. Nothing is returned.
     */
    void create(SwipeMenu menu);

}
