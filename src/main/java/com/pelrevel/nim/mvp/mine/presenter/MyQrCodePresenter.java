package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.mvp.mine.view.MyQrCodeView;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The QR card screen's presenter; the card is drawn locally, so it calls nothing.
 */
public class MyQrCodePresenter extends BasePresenter<MyQrCodeView> {

    public MyQrCodePresenter(BaseFragment fragment, MyQrCodeView view) {
        super(fragment, view);
    }
}
