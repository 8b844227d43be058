/*
 * Shows a one-line message that dismisses itself two seconds after each show(), like a toast.
 * Callers set the text with setMessage and then call show().
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * A short message shown like a toast: it closes itself two seconds after show().
 */
public class MessageToast extends BaseDialog {

    private static final long SHOW_MILLIS = 2000;

    private final TextView mTvMessage;

    public MessageToast(Context context) {
        super(context);
        setContentView(R.layout.dialog_toast);
        mTvMessage = findViewById(R.id.tv_message);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    @Override
    public void show() {
        super.show();
        // The dismiss is posted on the message view, so it runs on the UI thread. Each show()
        // posts its own dismiss and leaves any earlier one pending.
        mTvMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SHOW_MILLIS);
    }
}
