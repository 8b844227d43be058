package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * A titled message with one OK button. The button calls the listener and leaves closing the
 * dialog to it.
 */
public class ListenerMessageDialog extends BaseDialog {

    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final View mBtnOk;

    public ListenerMessageDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_message);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mBtnOk = findViewById(R.id.btn_ok);
    }

    public void setData(String title, String content, View.OnClickListener okListener) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mBtnOk.setOnClickListener(okListener);
    }
}
