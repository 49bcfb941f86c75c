package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import java.io.File;

/**
 * OnCompressListener with empty methods, so callers override only what they need.
 */
public class OnCompressListenerAdapter implements OnCompressListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
