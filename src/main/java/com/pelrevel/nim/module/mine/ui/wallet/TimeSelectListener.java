/*
 * Takes the date chosen in the picker and writes it, as year-month-day separated by dashes, into
 * the start or end time field of WalletDetailFragment, depending on type.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.view.View;

import lib.common.core.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

class TimeSelectListener implements OnTimeSelectListener {

  final int type;
  final WalletDetailFragment fragment;

  TimeSelectListener(WalletDetailFragment fragment, int type) {
    this.fragment = fragment;
    this.type = type;
  }

  @Override
  public void onTimeSelect(Date date, View v) {
    // type 1 fills the start field; every other value, including the 2 that showDatePicker passes,
    // fills the end field.
    if (type == 1) {
      fragment.mTvStartTime.setText(TimeUtils.formatDate(date, new SimpleDateFormat("yyyy-MM-dd")));
    } else {
      fragment.mTvEndTime.setText(TimeUtils.formatDate(date, new SimpleDateFormat("yyyy-MM-dd")));
    }
  }
}
