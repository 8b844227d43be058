package com.pelrevel.nim.module.mine.ui;

import android.text.TextUtils;
import android.view.View;


/**
 * The name editor's finish button: an empty name is refused; otherwise the nickname (also while
 * registering) or the real name is saved.
 */
class EditNameFinishClickListener implements View.OnClickListener {
    final EditNameFragment fragment;

    EditNameFinishClickListener(EditNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String name = fragment.mEdtName.getText().toString();
        if (TextUtils.isEmpty(name.trim())) {
            fragment.showToast(fragment.mEdtName.getHint().toString());
        } else if (EditNameFragment.REAL_NAME_TYPE.equals(fragment.type)) {
            fragment.mPresenter.saveRealName(name);
        } else {
            fragment.mPresenter.saveNickName(name);
        }
    }
}
