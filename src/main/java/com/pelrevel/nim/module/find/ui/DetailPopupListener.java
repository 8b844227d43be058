package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.pelrevel.nim.popuwindow.ActionPopupWindow;

/**
 * The post detail's action bar: item 0 likes or unlikes the post, item 1 opens the comment box.
 */
class DetailPopupListener implements ActionPopupWindow.ItemClickListener {
    final FriendCircleDetailFragment fragment;

    DetailPopupListener(FriendCircleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            fragment.mPresenter.setPoint(fragment.article.getArticleId(), fragment.article.getPointRatioState());
        } else {
            fragment.editTextBodyLl.setVisibility(View.VISIBLE);
            fragment.circleEt.requestFocus();
            fragment.showSoftInput(fragment.circleEt);
        }
    }
}
