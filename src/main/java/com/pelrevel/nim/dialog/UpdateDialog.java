/*
 * Offers a new app version with an update button and a later button. The constructor wires each
 * button to an UpdateActionListener that carries its action, and the tap reports that action to
 * the callback. Neither button dismisses the dialog, so closing it, or keeping it open for a
 * required update, is up to the callback.
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * Offers a new app version: "update" or "later"; the callback gets the choice.
 */
public class UpdateDialog extends BaseDialog {

    public enum UpdateDialogAction {
        UPDATE, CANCEL
    }

    /**
     * Receives the button the user tapped.
     */
    public interface UpdateDialogCallback {
        void onAction(UpdateDialogAction action);
    }

    public UpdateDialog(Context context, UpdateDialogCallback callback) {
        super(context);
        setContentView(R.layout.dialog_update);
        // Both listeners share one callback and differ only in the action they report.
        findViewById(R.id.btn_update).setOnClickListener(new UpdateActionListener(callback, UpdateDialogAction.UPDATE));
        findViewById(R.id.btn_update_cancel).setOnClickListener(new UpdateActionListener(callback, UpdateDialogAction.CANCEL));
    }

    /**
     * Hands one button's action to the callback.
     */
    static class UpdateActionListener implements View.OnClickListener {
        /**
         * This is the constructor's callback; each tap calls it directly, and it must not be null.
         */
        final UpdateDialogCallback callback;
        final UpdateDialogAction action;

        UpdateActionListener(UpdateDialogCallback callback, UpdateDialogAction action) {
            this.callback = callback;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // The dialog is not dismissed here, so it stays on screen until the callback closes
            // it.
            callback.onAction(action);
        }
    }
}
