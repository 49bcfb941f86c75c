package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

/**
 * Keeps track of the one SwipeLayout that is open, so opening another closes it first.
 */
public class SwipeLayoutManager {
    private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();
    private SwipeLayout mOpen;

    public static SwipeLayoutManager getInstance() {
        return INSTANCE;
    }

    void setOpenSwipeLayout(SwipeLayout layout) {
        mOpen = layout;
    }

    /** True if no other layout is open, so the given one may be swiped. */
    boolean isShouldSwipe(SwipeLayout layout) {
        return mOpen == null || mOpen == layout;
    }

    /** Closes the open layout, if any, and forgets it. */
    public void clearOpenSwipeLayout() {
        if (mOpen != null) mOpen.close();
        mOpen = null;
    }
}
