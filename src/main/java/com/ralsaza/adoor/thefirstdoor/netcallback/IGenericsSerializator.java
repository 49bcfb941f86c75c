/*
 * Turns a response string into an object of the requested class.
 */
package com.ralsaza.adoor.thefirstdoor.netcallback;

public interface IGenericsSerializator {

    <T> T transform(String response, Class<T> classOfT);
}
