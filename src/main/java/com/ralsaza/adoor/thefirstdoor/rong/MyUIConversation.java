/*
 * Declares an empty class with no fields or methods.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

public class MyUIConversation {
}
