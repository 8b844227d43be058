/*
 * Pages through a list of picture paths or URLs, building each page only when the pager asks for
 * it. instantiateItem creates an ImageView filling the container and loads the path with Glide
 * tied to the given fragment. It also attaches PhotoViewAttacher with the tap listener and sets
 * the long-click listener; destroyItem removes the view. The tap listener is read when each page
 * is built, so it must be set before pages are built.
 */
package com.pelrevel.nim.nim.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * One full-screen picture per page (file path or URL), loaded for the fragment that shows the
 * pager; a tap on a page goes to the OnPhotoTapListener, a long press to the long-click listener
 * (none when null).
 */
public class PicPagerAdapter extends PagerAdapter {

    private final List<String> paths;
    private final Fragment fragment;
    private final View.OnLongClickListener longClickListener;
    /**
     * Not final. Pages already built keep the listener they were given, so a later change reaches
     * only new pages.
     */
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;

    public PicPagerAdapter(List<String> paths, Fragment fragment, View.OnLongClickListener longClickListener) {
        this.paths = paths;
        this.fragment = fragment;
        this.longClickListener = longClickListener;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its ImageView, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding Glide to the fragment ties the load to that fragment's lifecycle rather than the
        // activity's.
        Glide.with(fragment).load(paths.get(position)).into(image);
        new PhotoViewAttacher(image).setOnPhotoTapListener(photoTapListener);
        image.setOnLongClickListener(longClickListener);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
