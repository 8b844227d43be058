package com.pelrevel.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The pull-to-refresh container of the list screens: ultra-ptr's frame with its classic header
 * ("pull down to refresh", the last update time). Callers set a PtrHandler and call
 * refreshComplete() when the data has arrived.
 */
public class CommonRefreshLayout extends PtrClassicFrameLayout {

    public CommonRefreshLayout(Context context) {
        super(context);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
