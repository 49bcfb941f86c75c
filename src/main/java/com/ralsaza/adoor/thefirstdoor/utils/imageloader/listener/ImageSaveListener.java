/*
 * Callback with one method for a successful image save and one for a failed one.
 */
package com.ralsaza.adoor.thefirstdoor.utils.imageloader.listener;

public interface ImageSaveListener {
    void onSaveSuccess();

    void onSaveFail();
}
