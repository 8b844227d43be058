/*
 * Minimal fragment with no presenter, since createPresenter returns null. It inflates
 * fragment_text and holds two asset-file URLs as fields, while its view and data setup do nothing.
 */
package com.pelrevel.nim.module.mine.ui;

import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

public class StickerFragment extends BaseMvpFragment {
    String gifUrl = "file:///android_asset/sticker/lm/lm040.gif";
    String pngUrl = "file:///android_asset/sticker/ajmd/ajmd041.png";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    public static StickerFragment newInstance() {
        return new StickerFragment();
    }
}
