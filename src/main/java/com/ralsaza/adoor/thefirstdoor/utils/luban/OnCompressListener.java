/*
 * Compression callback that signals the start, success with the resulting File, or an error with
 * its Throwable.
 */
package com.ralsaza.adoor.thefirstdoor.utils.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
