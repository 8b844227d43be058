/*
 * Handles the tap on a red packet's open button. It asks the backend to receive the packet named
 * by the opener's message and hands the reply to RedPacketReceiveCallback.
 */
package com.pelrevel.nim.dialog;

import android.view.View;

import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * "開": asks the backend for a share of the packet.
 */
class RedPacketOpenClickListener implements View.OnClickListener {

    final RedPacketOpener opener;

    RedPacketOpenClickListener(RedPacketOpener opener) {
        this.opener = opener;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled so that more taps send no more requests. RedPacketReceiveCallback
        // enables it again only on onError.
        view.setEnabled(false);
        // The opener's message attachment must be a RedPacketAttachment, which supplies the packet
        // id. The request runs on the io scheduler, and the result comes back on the main thread,
        // where the callback closes the dialog and shows toasts.
        TeamApiService.getInstance().receiveRedPack(((RedPacketAttachment) opener.message.getAttachment()).getRpId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedPacketReceiveCallback(opener));
    }
}
