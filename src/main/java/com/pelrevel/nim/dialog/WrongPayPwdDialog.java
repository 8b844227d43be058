package com.pelrevel.nim.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * A wrong pay password: the message, the tries left, and three ways on (retry, back, customer
 * service); each closes the dialog and goes to the action listener.
 */
public class WrongPayPwdDialog extends BaseDialog {

    private final TextView mTvMessage;
    private TipDialog.OnActionListener mListener;

    public WrongPayPwdDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_pay_pwd);
        mTvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.btn_retry).setOnClickListener(new ActionClickListener(TipDialog.Action.RETRY));
        findViewById(R.id.btn_back).setOnClickListener(new ActionClickListener(TipDialog.Action.BACK));
        findViewById(R.id.btn_customer).setOnClickListener(new ActionClickListener(TipDialog.Action.CUSTOMER));
    }

    public void setContent(int leftCount, String message, TipDialog.OnActionListener listener) {
        mTvMessage.setText(message + "，还可以输入" + leftCount + "次");
        mListener = listener;
    }

    public void showDialog() {
        show();
    }

    /**
     * Closes the dialog and reports one action.
     */
    private class ActionClickListener implements View.OnClickListener {
        final TipDialog.Action action;

        ActionClickListener(TipDialog.Action action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            mListener.onAction(action);
        }
    }
}
