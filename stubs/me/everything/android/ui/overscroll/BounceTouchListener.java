// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served): the bounce effect.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view with a drag that its content can't scroll any further, and animates it back on
 * release. Other touches go on to the view.
 */
class BounceTouchListener implements View.OnTouchListener {

    /**
     * A fixed half-speed drag and a 200 ms return animation stand in here for the real library's
     * separate forward and backward drag ratios and its decelerating bounce-back.
     */
    private static final float DRAG_RATIO = 0.5f;
    private static final long BACK_DURATION = 200;

    final boolean vertical;
    private float lastPosition = Float.NaN;

    BounceTouchListener(boolean vertical) {
        this.vertical = vertical;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float position = vertical ? event.getRawY() : event.getRawX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPosition = position;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float delta = Float.isNaN(lastPosition) ? 0 : position - lastPosition;
                lastPosition = position;
                float offset = vertical ? view.getTranslationY() : view.getTranslationX();
                boolean canScroll = vertical ? view.canScrollVertically(delta > 0 ? -1 : 1)
                        : view.canScrollHorizontally(delta > 0 ? -1 : 1);
                if (offset == 0 && (delta == 0 || canScroll)) {
                    return false;
                }
                float next = offset + delta * DRAG_RATIO;
                if (offset != 0 && Math.signum(next) != Math.signum(offset)) {
                    next = 0;
                }
                if (vertical) {
                    view.setTranslationY(next);
                } else {
                    view.setTranslationX(next);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPosition = Float.NaN;
                if ((vertical ? view.getTranslationY() : view.getTranslationX()) != 0) {
                    view.animate().translationX(0).translationY(0).setDuration(BACK_DURATION).start();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
