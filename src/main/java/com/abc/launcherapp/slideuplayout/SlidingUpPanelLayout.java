/*
 * Lets the user pull the second child down over the first and push it back up, then animates it to
 * rest. Touches reach the children first. onInterceptTouchEvent and onTouchEvent both pass moves
 * to maybeStartDrag, which claims the gesture only for a vertical move past the touch slop, in the
 * direction that changes the state, that no scrollable view under the finger can take. Once the
 * gesture is claimed, drag maps finger travel to slideOffset and applyOffset turns slideOffset
 * into the panel's translation and visibility. At the end, release hands over to settleTo, whose
 * animator moves the offset to 0 or 1 and then records the rest state.
 */
package com.abc.launcherapp.slideuplayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the home screen (first child) and a panel (second child) that is pulled down over it from
 * the top. A downward drag on the home screen opens the panel, an upward drag on the open panel
 * closes it; a drag that a scrolling view under the finger can still follow is left to that view.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    /**
     * ANCHORED counts as open here: setPanelState gives it offset 1 and maybeStartDrag treats it
     * like EXPANDED. DRAGGING is set only by maybeStartDrag and is never reported to listeners.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        DRAGGING
    }

    /**
     * Told while the panel moves and when it comes to rest.
     */
    public interface PanelSlideListener {
        void onPanelSlide();

        void onPanelStateChanged(PanelState newState);
    }

    /**
     * Told on each step of a drag that opens the panel: opened is true when the drag started on the
     * right half of the screen, offset is the distance dragged in pixels.
     */
    public interface SlideCallback {
        void onSlide(boolean opened, float offset);
    }

    /**
     * Length in milliseconds of each settle animation, whatever distance is left to travel.
     */
    private static final int SETTLE_DURATION = 250;

    /**
     * Read only through copyListeners, which takes a snapshot under this list's own lock, so a
     * listener may remove itself during a callback without disturbing the loop.
     */
    public final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    /**
     * Told only while a drag is opening the panel; may be null.
     */
    public SlideCallback slideListener;
    /**
     * Width used to decide which half a drag began on; 0 or less falls back to this layout's
     * width.
     */
    public int screenWidth;

    private PanelState state = PanelState.COLLAPSED;
    private boolean touchEnabled = true;
    // 0 is closed, 1 is fully open.
    private float slideOffset;
    /**
     * slideOffset at the moment a drag was claimed; drag adds finger travel to it, so a drag on a
     * half-open panel continues from where the panel is.
     */
    private float startOffset;
    /**
     * Where the gesture's ACTION_DOWN landed, in this layout's coordinates; both the slop test and
     * the drag distance are measured from it.
     */
    private float downX;
    private float downY;
    /**
     * True from the move that claims the gesture until the gesture ends; while true, intercept
     * returns true and applyOffset keeps the panel visible.
     */
    private boolean dragging;
    /**
     * Direction of the claimed drag: true when the finger moves down to open.
     */
    private boolean opening;
    private VelocityTracker velocityTracker;
    /**
     * Current settle animation, or null; cancelSettle stops it before anything else moves the
     * offset.
     */
    private ValueAnimator settleAnimator;
    /**
     * Both are read once from ViewConfiguration and are already scaled for the screen density.
     */
    private final int touchSlop;
    private final int minFlingVelocity;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Requests for null, DRAGGING or the current state do nothing. Once the panel has a height,
     * the change is animated by settleTo and the new state is recorded only when the animation
     * finishes; before that, the offset and state are set at once.
     */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        View panel = getPanel();
        if (panel == null || panel.getHeight() == 0) {
            // Not laid out yet: take the state at once, onLayout places the panel.
            cancelSettle();
            // Any state other than COLLAPSED, ANCHORED included, means fully open.
            slideOffset = newState == PanelState.COLLAPSED ? 0f : 1f;
            applyOffset();
            changeState(newState);
        } else {
            settleTo(newState);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout may give the panel a new height, so its translation is worked out again from the
        // unchanged offset.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With touch off, or without a second child, every event goes on to the children
        // untouched.
        if (!touchEnabled || getPanel() == null) {
            dragging = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false lets the children see the down; the layout only records where it
                // landed.
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                // Returning true steals the rest of the gesture: the child under the finger gets
                // ACTION_CANCEL, and later events go to onTouchEvent, where dragging is already
                // true.
                return dragging || maybeStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || getPanel() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing under the finger took the touch: follow it to see whether it drags.
                startGesture(ev);
                // Returning true keeps the gesture's later events coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                // Moves within the slop, sideways moves, and moves in the direction that can't
                // change the state are consumed but ignored.
                if (!dragging && !maybeStartDrag(ev)) {
                    return true;
                }
                drag(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The last event goes into the tracker so that release sees the velocity at
                    // lift-off.
                    trackVelocity(ev);
                    release();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Resets per-gesture state. The velocity tracker is kept between gestures and only cleared, so
     * each gesture's velocity starts from its own down event.
     */
    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        trackVelocity(ev);
    }

    /**
     * Claims the drag only when the vertical travel from the down point exceeds both the touch
     * slop and the horizontal travel. Example: with slop 24, dx 10 and dy 30 pass; dx 40 and dy 30
     * do not.
     */
    private boolean maybeStartDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        boolean down = dy > 0;
        boolean open = state == PanelState.EXPANDED || state == PanelState.ANCHORED;
        // A closed panel answers only a downward drag and an open one only an upward drag; the
        // other way there is nothing to move.
        if (open == down) {
            return false;
        }
        // Opening starts on the home screen, closing on the panel; a list that can still scroll
        // that way keeps the drag.
        View target = open ? getPanel() : getChildAt(0);
        // downX and downY are shifted into the target's own coordinates. A finger moving down
        // scrolls content towards the top, so direction -1 is asked for a downward drag and 1 for
        // an upward one.
        if (target != null && canScroll(target, downX - target.getLeft(), downY - target.getTop(), down ? -1 : 1)) {
            return false;
        }
        // A drag takes over a panel that is still settling: the animation stops and startOffset
        // picks up the offset where it stopped.
        cancelSettle();
        dragging = true;
        opening = down;
        startOffset = slideOffset;
        // Made visible before the first drag step, since a closed panel was left INVISIBLE.
        getPanel().setVisibility(View.VISIBLE);
        changeState(PanelState.DRAGGING);
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps ancestors, such as a scrolling parent, from taking the gesture away mid-drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void drag(MotionEvent ev) {
        int height = getPanel().getHeight();
        // A panel with no height yet would divide by zero below, so the move is dropped.
        if (height <= 0) {
            return;
        }
        float distance = ev.getY() - downY;
        // Finger travel is scaled to panel heights and clamped. Example: height 1000, startOffset
        // 0, downY 100 and y 400 give 0 + 300/1000 = 0.3, while travel past the panel's height
        // stays at 1. Travel is measured from the down point, so it includes the slop crossed
        // before the drag was claimed.
        slideOffset = Math.max(0f, Math.min(1f, startOffset + distance / height));
        applyOffset();
        dispatchSlide();
        if (slideListener != null && opening) {
            int width = screenWidth > 0 ? screenWidth : getWidth();
            // opened is true for a start right of centre: with width 1080, downX 700 is past 540.
            // The offset passed is absolute travel in pixels and is not clamped to the panel
            // height.
            slideListener.onSlide(downX > width / 2f, Math.abs(distance));
        }
    }

    private void release() {
        float velocity = 0f;
        if (velocityTracker != null) {
            // Units of 1000 give pixels per second, the unit of minFlingVelocity.
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getYVelocity();
        }
        boolean open;
        // A fast enough fling wins by its direction, with downward opening; a slow release goes by
        // position. Example: offset 0.6 with a slow upward move opens, but the same offset with a
        // fast upward fling closes; exactly 0.5 closes.
        if (Math.abs(velocity) > minFlingVelocity) {
            open = velocity > 0;
        } else {
            open = slideOffset > 0.5f;
        }
        settleTo(open ? PanelState.EXPANDED : PanelState.COLLAPSED);
    }

    /**
     * Animates slideOffset from wherever it is to 0 or 1 over SETTLE_DURATION and tells listeners
     * on each frame; ANCHORED ends at 1 like EXPANDED. state does not change until the end, so it
     * still reads DRAGGING or the old rest state during the animation.
     */
    private void settleTo(final PanelState target) {
        cancelSettle();
        float end = target == PanelState.COLLAPSED ? 0f : 1f;
        getPanel().setVisibility(View.VISIBLE);
        settleAnimator = ValueAnimator.ofFloat(slideOffset, end);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                slideOffset = (Float) animation.getAnimatedValue();
                applyOffset();
                dispatchSlide();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // One flag per animation: ValueAnimator also calls onAnimationEnd after
            // onAnimationCancel, and this flag keeps a cancelled settle from recording its target
            // state.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    // Pins the offset to the exact end value before the state is recorded and
                    // listeners hear of it.
                    slideOffset = target == PanelState.COLLAPSED ? 0f : 1f;
                    applyOffset();
                    changeState(target);
                }
            }
        });
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void applyOffset() {
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        // Offset 1 leaves the panel where layout put it; offset 0 moves it up by its whole height,
        // off the top. Example: height 1000 and offset 0.3 give translationY -700.
        panel.setTranslationY(-(1f - slideOffset) * panel.getHeight());
        // A closed panel takes no touches and draws nothing.
        panel.setVisibility(slideOffset > 0f || dragging ? View.VISIBLE : View.INVISIBLE);
    }

    private void changeState(PanelState newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        // DRAGGING is recorded so that later calls see it, but only rest states are reported.
        if (newState == PanelState.DRAGGING) {
            return;
        }
        for (PanelSlideListener listener : copyListeners()) {
            listener.onPanelStateChanged(newState);
        }
    }

    private void dispatchSlide() {
        for (PanelSlideListener listener : copyListeners()) {
            listener.onPanelSlide();
        }
    }

    private PanelSlideListener[] copyListeners() {
        synchronized (panelSlideListeners) {
            return panelSlideListeners.toArray(new PanelSlideListener[0]);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * The panel is the second child. With fewer than two children there is none: touch handling is
     * off and applyOffset does nothing.
     */
    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /**
     * Whether a visible view under (x, y), given in view's coordinates, can scroll vertically in
     * direction (negative: towards the top).
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A view that can scroll itself keeps the drag, whatever its children can do.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, the order in which later-drawn ones lie on
            // top. The point is moved into each child's space using the group's scroll and the
            // child's position and translation; scale and rotation are not taken into account.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
