package com.pelrevel.nim.dialog;

import android.content.Context;
import android.widget.TextView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;

import lib.common.core.base.BaseFragment;

/**
 * The red packet before it is opened: the sender and the greeting; "開" receives it from the
 * backend, then the callback is told and the packet's detail opens over the fragment.
 */
public class RedPacketOpener extends BaseDialog {

    /** Told once the packet is received (or was received before). */
    public interface OpenCallback {
        void onOpened(IMMessage message);
    }

    BaseFragment fragment;
    IMMessage message;
    OpenCallback callback;

    public RedPacketOpener(Context context) {
        super(context);
        setContentView(R.layout.dialog_red_packet_open);
    }

    public void open(BaseFragment fragment, IMMessage message, OpenCallback callback) {
        this.fragment = fragment;
        this.message = message;
        this.callback = callback;
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        ((TextView) findViewById(R.id.tv_sender)).setText(UserInfoHelper.getUserDisplayName(message.getFromAccount()) + "的红包");
        ((TextView) findViewById(R.id.tv_greeting)).setText(attachment.getRpTitle());
        findViewById(R.id.btn_open).setOnClickListener(new RedPacketOpenClickListener(this));
    }
}
