package com.pelrevel.nim.module.contact.ui;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * The IM server's answer to a save: closes the editor with the text, or says why it failed.
 */
class EditProfileSaveCallback implements RequestCallback<Void> {
    final EditProfileFragment fragment;
    final String text;

    EditProfileSaveCallback(EditProfileFragment target, String text) {
        this.fragment = target;
        this.text = text;
    }

    @Override
    public void onSuccess(Void param) {
        fragment.showToast("保存成功");
        fragment.saved(text);
    }

    @Override
    public void onFailed(int code) {
        fragment.showToast("保存失败：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        fragment.showToast("保存失败");
    }
}
