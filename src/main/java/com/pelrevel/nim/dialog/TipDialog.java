package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * A message with an OK button that closes it. Action and OnActionListener are the choices of the
 * action prompts built on it (WrongPayPwdDialog).
 */
public class TipDialog extends BaseDialog {

    public enum Action {
        RETRY, BACK, CUSTOMER
    }

    public interface OnActionListener {
        void onAction(Action action);
    }

    private final TextView mTvMessage;

    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        mTvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }
}
