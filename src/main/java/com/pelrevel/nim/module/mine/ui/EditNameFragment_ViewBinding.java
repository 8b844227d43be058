/*
 * Wires an EditNameFragment to its inflated layout. The constructor looks up the top bar, the name
 * field and the description view by id, stores them in the fragment's fields, and attaches a click
 * listener to the delete icon. unbind reverses all of this, and it may run only once per binding.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class EditNameFragment_ViewBinding implements Unbinder {
  private EditNameFragment target;

  private View editDeleteView;

  @UiThread
  public EditNameFragment_ViewBinding(final EditNameFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout; the quoted text names
    // the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_delete, "method 'onViewClicked'");
    editDeleteView = view;
    view.setOnClickListener(new EditDeleteListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameFragment target = this.target;
    // A second call finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEdtName = null;
    target.mTvDes = null;

    // Detaching the listener drops the references the listener holds to this binding and the
    // fragment.
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
  }
}
