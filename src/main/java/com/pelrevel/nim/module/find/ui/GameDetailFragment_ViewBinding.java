/*
 * Binds GameDetailFragment's top bar to the required top_bar view, throwing if the view is missing
 * or is not a TopBar, and sets the field back to null on unbind.
 */
package com.pelrevel.nim.module.find.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class GameDetailFragment_ViewBinding implements Unbinder {
    private GameDetailFragment target;

    @UiThread
    public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailFragment target = this.target;
        // The first unbind clears target, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
    }
}
