/*
 * Asks the user to confirm a message in the shared confirm layout, with the title hidden.
 * setContent fills the text and both button labels and stores the confirm listener. Cancel only
 * dismisses the dialog. OK dismisses it and then calls the listener, so setContent must run before
 * OK can be tapped.
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * Asks the user to confirm a message with no title. Either button closes the dialog; confirm then
 * calls the listener given with the texts.
 */
public class UntitledConfirmDialog extends BaseDialog {

    private final TextView mTvContent;
    private final TextView mBtnOk;
    private final TextView mBtnCancel;
    /**
     * Set only by setContent; a tap on OK before that throws on a null listener.
     */
    private View.OnClickListener mConfirmListener;

    public UntitledConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        // The layout has a title view, so it is hidden with GONE, and the content moves up into
        // its space.
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        mTvContent = findViewById(R.id.tv_content);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener may open another
                // dialog without this one still showing.
                dismiss();
                mConfirmListener.onClick(v);
            }
        });
    }

    /**
     * The ok and cancel strings only relabel the buttons; what each button does stays as set in
     * the constructor.
     */
    public void setContent(String content, String ok, String cancel, View.OnClickListener confirmListener) {
        mTvContent.setText(content);
        mBtnOk.setText(ok);
        mBtnCancel.setText(cancel);
        mConfirmListener = confirmListener;
    }
}
