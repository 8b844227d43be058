package com.pelrevel.nim.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.api.result.entity.MsgAirBubblesInfo;
import com.pelrevel.nim.jdwl.R;

/**
 * Shows a chat bubble style as it looks in a chat; "使用" hands its tag to the listener, either
 * button closes the dialog.
 */
public class BubbleDialog extends BaseDialog {

    /**
     * Told the tag of the style the user chose.
     */
    public interface BubbleDialogListener {
        void saveBubbleStyle(String tag);
    }

    private final ImageView mIvBubble;
    private final TextView mTvName;
    BubbleDialogListener mListener;
    MsgAirBubblesInfo mInfo;

    public BubbleDialog(Activity activity, int width) {
        super(activity);
        setContentView(R.layout.dialog_bubble);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
        mIvBubble = findViewById(R.id.iv_bubble);
        mTvName = findViewById(R.id.tv_name);
        findViewById(R.id.btn_ok).setOnClickListener(new BubbleClickListener(this, true));
        findViewById(R.id.btn_cancel).setOnClickListener(new BubbleClickListener(this, false));
    }

    public void setBubbleDialogListener(BubbleDialogListener listener) {
        mListener = listener;
    }

    public void setBubbleInfo(MsgAirBubblesInfo info) {
        mInfo = info;
        mIvBubble.setImageResource(info.getDialogRes());
        mTvName.setText(info.getName());
    }

    /**
     * Closes the dialog, and with the use button hands the style's tag to the listener.
     */
    static class BubbleClickListener implements View.OnClickListener {
        final BubbleDialog dialog;
        final boolean use;

        BubbleClickListener(BubbleDialog dialog, boolean use) {
            this.dialog = dialog;
            this.use = use;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (use) {
                dialog.mListener.saveBubbleStyle(dialog.mInfo.getTag());
            }
        }
    }
}
