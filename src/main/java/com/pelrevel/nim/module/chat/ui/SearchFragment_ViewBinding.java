/*
 * Wires SearchFragment's layout to its fields and handlers: views are looked up by id and cast to
 * the field types, a TextWatcher forwards every onTextChanged to onContentChanged, and the clear
 * and cancel views get click listeners built from this binding and the fragment. unbind reverses
 * this by nulling the fields, removing the watcher and the click listeners, and dropping the kept
 * views. Views with handlers are kept in their own fields so unbind can still reach them after the
 * fragment's references are cleared.
 */
package com.pelrevel.nim.module.chat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.ListViewForScrollView;
import com.pelrevel.nim.jdwl.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can detach the watcher and listeners; cancelView has no matching fragment
   * field.
   */
  private View etContentView;
  private TextWatcher etContentWatcher;
  private View clearView;
  private View cancelView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onContentChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged is forwarded; the other two callbacks stay empty.
    etContentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    clearView = view;
    // Clear and cancel each get a listener that holds both this binding and the fragment.
    view.setOnClickListener(new SearchClearClickListener(this, target));
    target.mList = Utils.findRequiredViewAsType(source, R.id.searchResultList, "field 'mList'", ListViewForScrollView.class);
    target.rv_customer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rv_customer'", RecyclerView.class);
    target.rv_subscrible = Utils.findRequiredViewAsType(source, R.id.rv_subscrible, "field 'rv_subscrible'", RecyclerView.class);
    target.tv_subscrible = Utils.findRequiredViewAsType(source, R.id.tv_subscrible, "field 'tv_subscrible'", TextView.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new SearchCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mIvClear = null;
    target.mList = null;
    target.rv_customer = null;
    target.rv_subscrible = null;
    target.tv_subscrible = null;
    target.tv_customer = null;

    ((TextView) etContentView).removeTextChangedListener(etContentWatcher);
    // The watcher is removed before the view reference is dropped; otherwise later typing would
    // still reach the fragment.
    etContentWatcher = null;
    etContentView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
