package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * Offers a newer app version than the installed one (the backend's checkUpdate): "update" or
 * "later"; the callback gets the choice.
 */
public class NewUpdateDialog extends BaseDialog {

    public enum Action {
        UPDATE, CANCEL
    }

    /**
     * Receives the button the user tapped.
     */
    public interface Callback {
        void onAction(Action action);
    }

    public NewUpdateDialog(Context context, Callback callback) {
        super(context);
        setContentView(R.layout.dialog_update);
        findViewById(R.id.btn_update).setOnClickListener(new ActionClickListener(callback, Action.UPDATE));
        findViewById(R.id.btn_update_cancel).setOnClickListener(new ActionClickListener(callback, Action.CANCEL));
    }

    /**
     * Hands one button's action to the callback.
     */
    static class ActionClickListener implements View.OnClickListener {
        final Callback callback;
        final Action action;

        ActionClickListener(Callback callback, Action action) {
            this.callback = callback;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            callback.onAction(action);
        }
    }
}
