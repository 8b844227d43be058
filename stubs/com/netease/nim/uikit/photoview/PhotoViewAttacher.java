// Stand-in for the NIM UI kit's photoview PhotoViewAttacher.
package com.netease.nim.uikit.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Tap handling of a photo ImageView (no zooming in the stand-in): a tap on the drawn photo gives
 * its position as fractions of the photo's width and height, a tap beside it onOutsidePhotoTap.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /** Told where a photo was tapped. */
    public interface OnPhotoTapListener {

        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private final ImageView imageView;
    private final int touchSlop;
    private OnPhotoTapListener listener;
    private float downX;
    private float downY;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.touchSlop = ViewConfiguration.get(imageView.getContext()).getScaledTouchSlop();
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null
                && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
            RectF photo = photoRect();
            if (photo != null && photo.contains(event.getX(), event.getY())) {
                listener.onPhotoTap(imageView, (event.getX() - photo.left) / photo.width(),
                        (event.getY() - photo.top) / photo.height());
            } else {
                listener.onOutsidePhotoTap();
            }
        }
        return true;
    }

    /** Where the drawable is drawn in the view, null without one. */
    private RectF photoRect() {
        Drawable d = imageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }
}
