/*
 * An empty android.app.Fragment subclass with no layout, fields or lifecycle methods.
 */
package com.ralsaza.adoor.thefirstdoor.live.fragment;

import android.app.Fragment;

public class Sharelist_twoFrg extends Fragment {

}
