/*
 * Views are looked up once in the constructor, which also wires both buttons. setContent and the
 * two listener setters only change texts and stored callbacks, so they can be called before or
 * after show. The buttons read their listener fields when clicked, so the listener set last wins.
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * Asks the user to confirm: title (hidden when empty), message, a cancel and a confirm button.
 * Either button closes the dialog and then calls its listener, if one is set.
 */
public class ConfirmDialog extends BaseDialog {

    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mBtnCancel;
    private final TextView mBtnOk;
    private View.OnClickListener mConfirmListener;
    private View.OnClickListener mCancelListener;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, so the callback runs with the dialog already dismissing.
                dismiss();
                // The cancel listener is optional; without one, cancel only closes the dialog.
                if (mCancelListener != null) {
                    mCancelListener.onClick(v);
                }
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mConfirmListener.onClick(v);
            }
        });
    }

    /**
     * cancel and ok label the buttons; e.g. an empty title hides the title row and leaves the
     * message on top.
     */
    public void setContent(String title, String content, String cancel, String ok) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTvContent.setText(content);
        mBtnCancel.setText(cancel);
        mBtnOk.setText(ok);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mConfirmListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }
}
