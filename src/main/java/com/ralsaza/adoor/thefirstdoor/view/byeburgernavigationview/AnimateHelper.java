package com.ralsaza.adoor.thefirstdoor.view.byeburgernavigationview;

/**
 * Control Menu and its translate Y animation.
 */
public interface AnimateHelper {
    /**
     * States reported by getState: the menu hidden or shown.
     */
    int STATE_HIDE = 0x00;
    int STATE_SHOW = 0x01;

    void setMode(int mode);

    void setStartY(float startY);

    void show();

    void hide();

    int getState();
}
