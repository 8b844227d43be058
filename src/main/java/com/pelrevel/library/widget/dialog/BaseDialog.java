package com.pelrevel.library.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.app.Dialog;

/**
 * The base of the app's dialogs: a plain dialog without a title bar, and a dismiss listener of
 * its own.
 */
public class BaseDialog extends Dialog {

    public interface OnDismissListener {
        void onDismiss();
    }

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }
}
