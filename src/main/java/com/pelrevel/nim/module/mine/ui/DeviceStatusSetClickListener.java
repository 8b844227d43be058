/*
 * Butter Knife debouncing listener for the device bind/unbind button: taps that come too soon
 * after a handled one are dropped. Accepted taps call onViewClicked with no view, as this screen
 * has one such button.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bind / unbind button (bound by DeviceStatusFragment_ViewBinding).
 */
class DeviceStatusSetClickListener extends DebouncingOnClickListener {
    final DeviceStatusFragment_ViewBinding binding;
    final DeviceStatusFragment fragment;

    DeviceStatusSetClickListener(DeviceStatusFragment_ViewBinding binding, DeviceStatusFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
