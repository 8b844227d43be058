/*
 * Maps the profile list's row positions to screens. Position 0 starts the QR card. Positions 1-3
 * start editors for a result tagged with ProfileFragment's request codes, and each editor is given
 * the fragment's current value.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The profile's rows: the QR card opens, the nickname, gender and real name open their editors,
 * whose results come back to ProfileFragment.onFragmentResult.
 */
class ProfileItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ProfileFragment fragment;

    ProfileItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are told apart by position, so reordering the profile list's rows changes which
        // screen opens; positions past 3 do nothing.
        switch (position) {
            case 0:
                fragment.start(MyQrCodeFragment.newInstance());
                break;
            case 1:
                fragment.startForResult(EditNameFragment.newInstance(EditNameFragment.NICK_NAME_TYPE, fragment.nickname), ProfileFragment.REQUEST_NICK);
                break;
            case 2:
                fragment.startForResult(SelectSexFragment.newInstance(fragment.genderText), ProfileFragment.REQUEST_SEX);
                break;
            case 3:
                fragment.startForResult(EditNameFragment.newInstance(EditNameFragment.REAL_NAME_TYPE, fragment.realName), ProfileFragment.REQUEST_REAL_NAME);
                break;
        }
    }
}
