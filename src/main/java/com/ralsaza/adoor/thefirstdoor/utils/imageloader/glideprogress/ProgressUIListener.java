/*
 * Callback that carries only load progress, as int bytes read and total length.
 */
package com.ralsaza.adoor.thefirstdoor.utils.imageloader.glideprogress;

public interface ProgressUIListener {

    public void update(int bytesRead, int contentLength);

}
