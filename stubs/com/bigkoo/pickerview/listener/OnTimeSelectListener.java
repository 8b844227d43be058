// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date the user picked.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
