/*
 * Connects SetPayPwdFragment to its layout. The two password fields get text watchers that call
 * the fragment's change handlers, and the two clear icons and the confirm button get click
 * listeners. Each watched or clicked view is kept here so unbind can detach exactly what was
 * attached, and then the fragment's fields and these references are cleared. unbind is valid only
 * once per binding.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

public class SetPayPwdFragment_ViewBinding implements Unbinder {
  private SetPayPwdFragment target;

  private View viewEtPwd;

  /**
   * removeTextChangedListener needs the same watcher instance that was added, so the watcher is
   * stored rather than recreated.
   */
  private TextWatcher viewEtPwdTextWatcher;

  private View viewEtPwdSure;

  private TextWatcher viewEtPwdSureTextWatcher;

  private View viewIvClear1;

  private View viewIvClear2;

  private View viewBtnSure;

  @UiThread
  public SetPayPwdFragment_ViewBinding(final SetPayPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    // Throws an exception naming the field and its handler if et_pwd is missing or is not an
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onPwdChanged'");
    target.mEtPwd = Utils.castView(view, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    viewEtPwd = view;
    // Stored before it is added so unbind can remove this exact watcher; the add goes through a
    // TextView cast because that is where addTextChangedListener is defined.
    viewEtPwdTextWatcher = new PwdTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(viewEtPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_pwd_sure, "field 'mEtPwdSure' and method 'onPwdSureChanged'");
    target.mEtPwdSure = Utils.castView(view, R.id.et_pwd_sure, "field 'mEtPwdSure'", EditText.class);
    viewEtPwdSure = view;
    viewEtPwdSureTextWatcher = new PwdSureTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(viewEtPwdSureTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear1, "field 'mIvClear1' and method 'onViewClicked'");
    target.mIvClear1 = Utils.castView(view, R.id.iv_clear1, "field 'mIvClear1'", ImageView.class);
    viewIvClear1 = view;
    view.setOnClickListener(new ClearPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'mIvClear2' and method 'onViewClicked'");
    target.mIvClear2 = Utils.castView(view, R.id.iv_clear2, "field 'mIvClear2'", ImageView.class);
    viewIvClear2 = view;
    view.setOnClickListener(new ClearPwdSureClickListener(this, target));
    // The confirm button has no fragment field; only viewBtnSure keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
    view.setOnClickListener(new SetPayPwdSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtPwd = null;
    target.mEtPwdSure = null;
    target.mIvClear1 = null;
    target.mIvClear2 = null;

    ((TextView) viewEtPwd).removeTextChangedListener(viewEtPwdTextWatcher);
    // The watcher has just been removed from the field, so both references can be dropped.
    viewEtPwdTextWatcher = null;
    viewEtPwd = null;
    ((TextView) viewEtPwdSure).removeTextChangedListener(viewEtPwdSureTextWatcher);
    viewEtPwdSureTextWatcher = null;
    viewEtPwdSure = null;
    // Each click listener is detached before its reference is cleared.
    viewIvClear1.setOnClickListener(null);
    viewIvClear1 = null;
    viewIvClear2.setOnClickListener(null);
    viewIvClear2 = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
