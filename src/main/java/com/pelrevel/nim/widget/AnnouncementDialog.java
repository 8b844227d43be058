package com.pelrevel.nim.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.jdwl.R;

/**
 * The pop-up showing a team announcement (title and text) until it is closed.
 */
public class AnnouncementDialog extends Dialog {

    /** Told when the pop-up is closed with its button. */
    public interface OnCloseListener {
        void onClose();
    }

    OnCloseListener listener;

    public AnnouncementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_announcement);
        findViewById(R.id.btn_close).setOnClickListener(new AnnouncementCloseListener(this));
    }

    public void setInfo(AnnouncementInfo info) {
        ((TextView) findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(info.getAnnouncement());
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }
}
