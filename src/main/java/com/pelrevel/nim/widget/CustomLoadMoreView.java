package com.pelrevel.nim.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.pelrevel.nim.jdwl.R;

/**
 * The load-more row at the end of the app's paged lists: a spinner while loading, "load failed,
 * tap to retry" and "no more data".
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
