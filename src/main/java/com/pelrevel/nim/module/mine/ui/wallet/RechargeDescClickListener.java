/*
 * Opens a documentation screen showing the recharge description from the fragment's amountLimit,
 * or shows a toast when amountLimit is null or its description is empty.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.text.TextUtils;
import android.view.View;

class RechargeDescClickListener implements View.OnClickListener {
  final RechargeFragment fragment;

  RechargeDescClickListener(RechargeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.amountLimit == null || TextUtils.isEmpty(fragment.amountLimit.getDes())) {
      fragment.showToast("暂无说明");
    } else {
      fragment.start(DocumentationFragment.newInstance("充值说明", fragment.amountLimit.getDes()));
    }
  }

}
