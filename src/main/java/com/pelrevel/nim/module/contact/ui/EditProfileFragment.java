package com.pelrevel.nim.module.contact.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseFragment;

/**
 * Edits one text field and saves it to the IM server: a friend's alias (type 1), the user's own
 * signature (2) or a member's team nickname (6). Saved, it hands "KEY_TEXT" back to the opener.
 */
public class EditProfileFragment extends BaseFragment {
    static final int TYPE_ALIAS = 1;
    static final int TYPE_SIGNATURE = 2;
    static final int TYPE_TEAM_NICK = 6;

    String teamId;
    String account;
    int type;
    EditText mEtContent;

    public static EditProfileFragment newInstance(String teamId, String account, String text, int type) {
        Bundle args = new Bundle();
        args.putString("KEY_TEAM_ID", teamId);
        args.putString("KEY_ACCOUNT", account);
        args.putString("KEY_TEXT", text);
        args.putInt("KEY_TYPE", type);
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    protected void initView() {
        teamId = getArguments().getString("KEY_TEAM_ID");
        account = getArguments().getString("KEY_ACCOUNT");
        type = getArguments().getInt("KEY_TYPE");
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(type == TYPE_ALIAS ? "备注名" : type == TYPE_SIGNATURE ? "个性签名" : "群昵称");
        topBar.addLeftBackImageButton().setOnClickListener(new EditProfileClickListener(this));
        topBar.addRightTextButton("保存", R.id.btn_save).setOnClickListener(new EditProfileClickListener(this));
        mEtContent = getView().findViewById(R.id.et_content);
        mEtContent.setText(getArguments().getString("KEY_TEXT"));
    }

    /** Called once the IM server took the text. */
    final void saved(String text) {
        hideSoftInput();
        Bundle data = new Bundle();
        data.putString("KEY_TEXT", text);
        setFragmentResult(-1, data);
        pop();
    }
}
