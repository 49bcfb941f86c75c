/*
 * Declares one callback through which a host is handed the fragment currently selected.
 */
package com.ralsaza.adoor.thefirstdoor.netcallback;

public interface BackHandledInterface {
   public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
