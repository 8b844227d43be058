package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * Two options and a cancel button at the bottom of the screen (the portrait: take a photo or pick
 * one). Each button closes the dialog; an option then calls its listener.
 */
public class OptionDialog extends BaseDialog {

    public OptionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_option);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListeners(View.OnClickListener firstListener, View.OnClickListener secondListener) {
        setOption(R.id.btn_option1, firstListener);
        setOption(R.id.btn_option2, secondListener);
    }

    private void setOption(int id, final View.OnClickListener listener) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
