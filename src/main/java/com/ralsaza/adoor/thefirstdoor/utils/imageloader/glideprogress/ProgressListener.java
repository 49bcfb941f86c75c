/*
 * Package-private callback that reports bytes read so far, total content length and whether the
 * transfer has finished.
 */
package com.ralsaza.adoor.thefirstdoor.utils.imageloader.glideprogress;

interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
