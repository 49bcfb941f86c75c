/*
 * Image-load callback with progress as int byte counts, then one method for success and one for
 * failure.
 */
package com.ralsaza.adoor.thefirstdoor.utils.imageloader.glideprogress;

public interface ProgressLoadListener {
    public void update(int bytesRead, int contentLength);

    public void onResourceReady();

    public void onException();
}
