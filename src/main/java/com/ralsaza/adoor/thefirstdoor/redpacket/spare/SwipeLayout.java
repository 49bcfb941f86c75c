/*
 * Drives the slide with a ViewDragHelper. Either child can be dragged, and moving one shifts the
 * other by the same dx, so the two stay side by side. Positions are clamped between closed
 * (content left 0) and open (content left minus the delete width). The state flips only when a
 * drag reaches either end, and each flip updates the shared SwipeLayoutManager. While another row
 * is open, touches on this row are consumed and only close that row.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row that slides left to uncover a delete view. The first child is the content, the second the
 * delete view laid out to its right. Only one row is open at a time (SwipeLayoutManager).
 */
public class SwipeLayout extends FrameLayout {

    public enum SwipeState {
        Open, Close
    }

    private View mContent, mDelete;
    private final ViewDragHelper mDragHelper;
    private SwipeState mState = SwipeState.Close;
    private float mDownX, mDownY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mContent || child == mDelete;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return deleteWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The content may move from 0 to minus the delete width. With an 80 px delete
                // view, a drag to -120 clamps to -80, and one to +10 clamps to 0.
                if (child == mContent) return Math.max(-deleteWidth(), Math.min(0, left));
                // The delete view stays between the layout width minus its own width (fully shown)
                // and the layout width (just off the right edge).
                return Math.max(getWidth() - deleteWidth(), Math.min(getWidth(), left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Moving the other child by the same dx keeps the delete view's left edge against
                // the content's right edge.
                if (changedView == mContent) mDelete.offsetLeftAndRight(dx);
                else mContent.offsetLeftAndRight(dx);
                // The manager is cleared only when it holds this row or none, so closing never
                // forgets a different open row.
                if (mContent.getLeft() == 0 && mState != SwipeState.Close) {
                    mState = SwipeState.Close;
                    if (SwipeLayoutManager.getInstance().isShouldSwipe(SwipeLayout.this)) {
                        SwipeLayoutManager.getInstance().setOpenSwipeLayout(null);
                    }
                } else if (mContent.getLeft() == -deleteWidth() && mState != SwipeState.Open) {
                    mState = SwipeState.Open;
                    SwipeLayoutManager.getInstance().setOpenSwipeLayout(SwipeLayout.this);
                }
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and any rightward fling closes. With no fling, the row
                // opens past half the delete width: with 80 px, content at -50 opens (below -40)
                // and content at -30 closes.
                if (xvel < 0 || (xvel == 0 && mContent.getLeft() < -deleteWidth() / 2)) open();
                else close();
            }
        });
    }

    private int deleteWidth() {
        // Zero until inflation supplies a second child, so the drag range and clamps collapse to
        // 0.
        return mDelete == null ? 0 : mDelete.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mDelete = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout keeps an open row open by placing the content at minus the delete width instead
        // of snapping it back to 0.
        int offset = mState == SwipeState.Open ? -deleteWidth() : 0;
        mContent.layout(offset, 0, offset + getMeasuredWidth(), mContent.getMeasuredHeight());
        mDelete.layout(offset + getMeasuredWidth(), 0, offset + getMeasuredWidth() + deleteWidth(), mDelete.getMeasuredHeight());
    }

    public SwipeState getmState() {
        return mState;
    }

    public void open() {
        // smoothSlideViewTo returns true while motion remains. computeScroll then keeps the
        // animation going frame by frame.
        if (mDragHelper.smoothSlideViewTo(mContent, -deleteWidth(), mContent.getTop())) ViewCompat.postInvalidateOnAnimation(this);
    }

    public void close() {
        if (mDragHelper.smoothSlideViewTo(mContent, 0, mContent.getTop())) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While another row is open, the whole gesture is taken here and only closes that row;
        // this row does not move.
        if (!SwipeLayoutManager.getInstance().isShouldSwipe(this)) {
            SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
            return true;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!SwipeLayoutManager.getInstance().isShouldSwipe(this)) {
            SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has moved more sideways than vertically, the parent (for example
                // a list) is asked not to take the gesture for its own scrolling.
                if (Math.abs(event.getX() - mDownX) > Math.abs(event.getY() - mDownY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Every event still reaches the drag helper, and returning true keeps the later events of
        // the gesture coming here.
        mDragHelper.processTouchEvent(event);
        return true;
    }
}
