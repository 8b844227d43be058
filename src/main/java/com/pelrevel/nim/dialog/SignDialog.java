package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.api.result.entity.SignInfo;
import com.pelrevel.nim.jdwl.R;

/**
 * The daily sign-in: the days signed in a row and today's state, a sign button and a close
 * button. Either button closes the dialog and tells the listener.
 */
public class SignDialog extends BaseDialog {

    /**
     * Told which button closed the dialog.
     */
    public interface SignListener {
        void onSign();

        void onClose();
    }

    private final TextView mTvContent;
    private SignListener mListener;

    public SignDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_title)).setText("每日签到");
        mTvContent = findViewById(R.id.tv_content);
        TextView btnOk = findViewById(R.id.btn_ok);
        btnOk.setText("签到");
        btnOk.setOnClickListener(new SignClickListener(this, true));
        TextView btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setText("关闭");
        btnCancel.setOnClickListener(new SignClickListener(this, false));
    }

    public void setSignInfo(SignInfo info) {
        mTvContent.setText((info.getIsSign() == 1 ? "今日已签到" : "今日未签到") + "，已连续签到" + info.getSignDays() + "天");
    }

    public void setSignListener(SignListener listener) {
        mListener = listener;
    }

    public void showDialog() {
        show();
    }

    /**
     * Closes the dialog, then tells the listener whether the sign button was the one pressed.
     */
    static class SignClickListener implements View.OnClickListener {
        final SignDialog dialog;
        final boolean sign;

        SignClickListener(SignDialog dialog, boolean sign) {
            this.dialog = dialog;
            this.sign = sign;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (sign) {
                dialog.mListener.onSign();
            } else {
                dialog.mListener.onClose();
            }
        }
    }
}
