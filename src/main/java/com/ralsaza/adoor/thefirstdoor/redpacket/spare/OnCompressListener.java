package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.io.File;

/**
 * Reports one compression's start and its outcome: either the output file or the error.
 */
public interface OnCompressListener {
        /**
         * Fired when the compression is started, override to handle in your own code
         */
        void onStart();

        /**
         * Fired when a compression returns successfully, override to handle in your own code
         */
        void onSuccess(File file);

        /**
         * Fired when a compression fails to complete, override to handle in your own code
         */
        void onError(Throwable e);
    }
