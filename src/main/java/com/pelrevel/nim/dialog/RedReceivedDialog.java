/*
 * Shows a received amount with the coin word appended and an OK button that closes it. Callers set
 * the amount with setMoney before or after showing.
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * Tells the user how many coins the timed red packet gave; its button closes it.
 */
public class RedReceivedDialog extends BaseDialog {

    private final TextView mTvMoney;

    public RedReceivedDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_red_received);
        mTvMoney = findViewById(R.id.tv_money);
        // Only this button closes the dialog from inside; nothing else in it dismisses itself.
        findViewById(R.id.btn_ok).setOnClickListener(new CloseClickListener(this));
    }

    public void setMoney(String money) {
        // The string is shown as given with the suffix appended, so "50" shows as "50金币". A null
        // value shows as "null金币".
        mTvMoney.setText(money + "金币");
    }

    /**
     * Closes the dialog.
     */
    static class CloseClickListener implements View.OnClickListener {
        /**
         * Typed as BaseDialog, so this listener can close any such dialog it is given.
         */
        final BaseDialog dialog;

        CloseClickListener(BaseDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
