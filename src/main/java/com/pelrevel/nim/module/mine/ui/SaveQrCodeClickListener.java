/*
 * Hands the QR card's save button tap to MyQrCodeFragment.saveQrCode; the listener holds the
 * fragment and nothing else.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

/**
 * The QR card's save button.
 */
class SaveQrCodeClickListener implements View.OnClickListener {
    final MyQrCodeFragment fragment;

    SaveQrCodeClickListener(MyQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveQrCode();
    }
}
