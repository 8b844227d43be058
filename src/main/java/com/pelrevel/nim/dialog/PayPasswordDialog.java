package com.pelrevel.nim.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * Asks for the 6-digit pay password under a title and a content line (what is paid); the sixth
 * digit hands the password to the input listener.
 */
public class PayPasswordDialog extends BaseDialog {

    public interface OnInputListener {
        void onInputFinish(String psw);
    }

    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final EditText mEtPwd;

    public PayPasswordDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_password);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mEtPwd = findViewById(R.id.et_pwd);
    }

    public void setContent(String title, String content, OnInputListener listener) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mEtPwd.addTextChangedListener(new PwdWatcher(listener));
    }

    public void showDialog() {
        show();
    }

    /**
     * Calls the input listener once six digits are in.
     */
    private static class PwdWatcher implements TextWatcher {
        final OnInputListener listener;

        PwdWatcher(OnInputListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 6) {
                listener.onInputFinish(s.toString());
            }
        }
    }
}
