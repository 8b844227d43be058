package com.pelrevel.nim.mvp.mine.view;

/**
 * What EditNamePresenter reports to the name editor.
 */
public interface EditNameView {

    void onEditSuccess();
}
