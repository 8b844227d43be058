package com.pelrevel.nim.mvp.mine.view;

/**
 * The QR card screen; it is told nothing.
 */
public interface MyQrCodeView {
}
