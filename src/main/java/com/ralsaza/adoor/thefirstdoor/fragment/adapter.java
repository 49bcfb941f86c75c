/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralsaza.adoor.thefirstdoor.fragment;

public class adapter {
}
