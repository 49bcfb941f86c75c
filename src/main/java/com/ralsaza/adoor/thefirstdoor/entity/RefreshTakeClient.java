/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class RefreshTakeClient {
}
