// Stand-in for BigImageViewer's ImagePreview (cc.shinichi.library, not served): ImagePreview.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: swipe between the pictures of the list, starting at the index; a tap
 * closes it. Shows no download button.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private final List<String> imageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        return this;
    }

    /**
     * The flag is ignored in this stub, which never shows a download button; the library's preview
     * shows or hides its download button by it.
     */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public void start() {
        // This stub shows the pictures in a full-screen Dialog, while the library's start opens
        // its own preview Activity.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PreviewAdapter(dialog, new ArrayList<>(imageList)));
        pager.setCurrentItem(index, false);
        dialog.setContentView(pager);
        dialog.show();
        context = null;
    }

    /**
     * One picture page per url.
     */
    static class PreviewAdapter extends PagerAdapter {
        final Dialog dialog;
        final List<String> urls;

        PreviewAdapter(Dialog dialog, List<String> urls) {
            this.dialog = dialog;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setOnClickListener(new CloseClickListener(dialog));
            Glide.with(container.getContext()).load(urls.get(position)).into(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Closes the viewer.
     */
    static class CloseClickListener implements View.OnClickListener {
        final Dialog dialog;

        CloseClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
