package com.pelrevel.nim.mvp.mine.view;

/**
 * What SelectSexPresenter reports to the gender picker.
 */
public interface SelectSexView {

    void onSexSelected(String tag);
}
