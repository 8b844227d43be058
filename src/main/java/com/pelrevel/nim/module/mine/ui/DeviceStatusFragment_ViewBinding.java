/*
 * Binds DeviceStatusFragment's top bar, device-name text and action text by id, throwing if one is
 * missing, and routes the action text's clicks through DeviceStatusSetClickListener. unbind
 * reverses this and throws when it is called a second time.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class DeviceStatusFragment_ViewBinding implements Unbinder {
  private DeviceStatusFragment target;

  private View setView;

  @UiThread
  public DeviceStatusFragment_ViewBinding(final DeviceStatusFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    // The action view is both a field and a click target: it is found once, cast for the field and
    // kept in setView so unbind can detach its listener.
    View tv_set = Utils.findRequiredView(source, R.id.tv_set, "field 'tv_set' and method 'onViewClicked'");
    target.tv_set = Utils.castView(tv_set, R.id.tv_set, "field 'tv_set'", TextView.class);
    setView = tv_set;
    tv_set.setOnClickListener(new DeviceStatusSetClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tv_device_name = null;
    target.tv_set = null;

    setView.setOnClickListener(null);
    setView = null;
  }
}
