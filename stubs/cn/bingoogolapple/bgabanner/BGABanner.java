// Stand-in for BGABanner 2.2.x (cn.bingoogolapple:bga-banner, not served): BGABanner.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable banner: one picture page per model, filled by the {@link Adapter}; a tap on a page
 * goes to the {@link Delegate}.
 */
public class BGABanner extends RelativeLayout {

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages here never turn by themselves, unlike BGABanner, which auto-plays through its
        // pages by default.
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Fills each page's ImageView from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    /** Told which page was tapped. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** One page per model; tips (page captions) are not shown. */
    public void setData(List<? extends Object> models, List<String> tips) {
        // tips is ignored in this stub, unlike BGABanner, which shows each tip as its page's
        // caption.
        this.models.clear();
        this.models.addAll(models);
        viewPager.setAdapter(new PageAdapter(this));
    }

    /**
     * Makes the picture pages.
     */
    static class PageAdapter extends PagerAdapter {
        final BGABanner banner;

        PageAdapter(BGABanner banner) {
            this.banner = banner;
        }

        @Override
        public int getCount() {
            return banner.models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView itemView = new ImageView(container.getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.setOnClickListener(new PageClickListener(banner, position));
            if (banner.adapter != null) {
                banner.adapter.fillBannerItem(banner, itemView, banner.models.get(position), position);
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Passes a page tap to the delegate.
     */
    static class PageClickListener implements View.OnClickListener {
        final BGABanner banner;
        final int position;

        PageClickListener(BGABanner banner, int position) {
            this.banner = banner;
            this.position = position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            if (banner.delegate != null) {
                banner.delegate.onBannerItemClick(banner, v, banner.models.get(position), position);
            }
        }
    }
}
