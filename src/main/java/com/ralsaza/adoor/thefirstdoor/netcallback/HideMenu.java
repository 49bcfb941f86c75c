/*
 * Contract of two parameterless calls for hiding and showing menu items.
 */
package com.ralsaza.adoor.thefirstdoor.netcallback;

public interface HideMenu {
     void conceal_menuitem();
     void show_menuitem();
}
