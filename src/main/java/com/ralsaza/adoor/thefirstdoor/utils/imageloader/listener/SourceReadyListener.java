/*
 * Callback fired when an image resource is ready, passing its original width and height.
 */
package com.ralsaza.adoor.thefirstdoor.utils.imageloader.listener;

public interface SourceReadyListener {
    void onResourceReady(int originalWidth, int originalHeight);
}
