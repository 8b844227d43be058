package com.pelrevel.nim.module.contact.ui;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseFragment;

/**
 * Friend and team verification notices. Friends are added directly here, so none come in and the
 * screen shows its empty state.
 */
public class VerifyFragment extends BaseFragment {

    public static VerifyFragment newInstance() {
        return new VerifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("验证提醒");
        topBar.addLeftBackImageButton().setOnClickListener(new PopClickListener(this));
    }
}
