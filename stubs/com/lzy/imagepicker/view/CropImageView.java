// Replacement for the unserved ImagePicker library: the crop frame shapes ImagePicker.setStyle takes (the app never crops).
package com.lzy.imagepicker.view;

public final class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
