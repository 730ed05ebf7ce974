/*
 * Stand-in for the SwipeRevealLayout library (not served by any registry): a layout of two
 * children, the first (the actions) lying under the second (the main view). Dragging the main
 * view to the right uncovers the actions, up to their width; on release it settles open or
 * closed, whichever is nearer. open/close move it in code, animated or at once.
 */
package com.chauthai.swipereveallayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {

    private static final long SETTLE_DURATION_MS = 200;

    /**
     * The library's public listener API (setSwipeListener, with open, close and slide callbacks)
     * has no counterpart in this stub. Only this package-private interface reports changes, and
     * only when the opened flag flips.
     */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final int touchSlop;
    private final int minFlingVelocity;
    private float offset;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downOffset;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes only to the superclass, so XML options such as dragEdge and mode have
     * no effect here. The library reads them and can reveal from any edge. This stub always slides
     * the main view to the right, over actions that stay in place, as the library's normal mode
     * does.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Here isClosed is just the negation of isOpened, and opened flips as soon as a settle starts,
     * so exactly one of the two is always true. In the library, both are false while the row is
     * being dragged or is still opening or closing.
     */
    public boolean isClosed() {
        return !opened;
    }

    void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** How far the main view moves: the extent of the actions inside the first child. */
    private float revealWidth() {
        View secondary = secondaryView();
        if (secondary == null) {
            return 0;
        }
        int extent = secondary.getMinimumWidth();
        if (secondary instanceof ViewGroup && ((ViewGroup) secondary).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) secondary;
            int right = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != GONE) {
                    right = Math.max(right, child.getRight());
                }
            }
            extent = Math.max(extent, right + group.getPaddingRight());
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (extent <= 0 || extent > available) {
            extent = available;
        }
        return Math.max(0, extent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(Math.max(maxHeight + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = child.getLayoutParams();
            int childWidth = params.width == LayoutParams.MATCH_PARENT ? contentWidth : child.getMeasuredWidth();
            // The actions under the main view take the row's full height.
            int childHeight = params.height == LayoutParams.MATCH_PARENT || child != mainView()
                    ? contentHeight : child.getMeasuredHeight();
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (opened) {
            applyOffset(revealWidth());
        } else {
            applyOffset(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event);
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop
                        && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    beginDrag();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                endGesture(event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return wasDragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                return mainView() != null;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event);
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    beginDrag();
                }
                if (dragging) {
                    float target = downOffset + event.getX() - downX;
                    applyOffset(Math.max(0, Math.min(revealWidth(), target)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackVelocity(event);
                endGesture(event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent event) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        dragging = false;
        downX = event.getX();
        downY = event.getY();
        downOffset = offset;
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
    }

    private void beginDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endGesture(boolean cancelled) {
        if (dragging) {
            float velocity = 0;
            if (velocityTracker != null && !cancelled) {
                velocityTracker.computeCurrentVelocity(1000);
                velocity = velocityTracker.getXVelocity();
            }
            float reveal = revealWidth();
            boolean open;
            if (Math.abs(velocity) >= minFlingVelocity) {
                open = velocity > 0;
            } else {
                open = offset > reveal / 2f;
            }
            moveTo(open, true);
        }
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void moveTo(boolean open, boolean animation) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        float target = open ? revealWidth() : 0;
        if (!animation || !isLaidOut() || offset == target) {
            applyOffset(target);
            setOpened(open);
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(SETTLE_DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (settleAnimator == animator) {
                    settleAnimator = null;
                }
            }
        });
        settleAnimator = animator;
        setOpened(open);
        animator.start();
    }

    private void setOpened(boolean open) {
        if (opened != open) {
            opened = open;
            if (stateListener != null) {
                stateListener.onStateChanged(this, open);
            }
        }
    }

    private void applyOffset(float value) {
        offset = value;
        View main = mainView();
        if (main != null) {
            main.setTranslationX(value);
        }
    }
}
