/*
 * Shows a dialog with a title, a content text and an OK button that dismisses it, sized to a fixed
 * pixel width. Callers build it with the width, fill it through setContent, then call show().
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

/**
 * A titled message of the given width (pixels) with an OK button that closes it.
 */
public class MessageDialog extends BaseDialog {

    /**
     * The window width in pixels, applied on each show(); the height always wraps the content.
     */
    private final int mWidth;
    private final TextView mTvTitle;
    private final TextView mTvContent;

    public MessageDialog(Context context, int width) {
        super(context);
        mWidth = width;
        setContentView(R.layout.dialog_message);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The content comes first and the title second, the reverse of the order the views are laid
     * out in.
     */
    public void setContent(String content, String title) {
        mTvContent.setText(content);
        mTvTitle.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // The size is set after super.show() has run, on every show() call.
        getWindow().setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
