package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The swiped-in delete button deletes the system notice on the server; the header then shows the
 * next one, if any.
 */
class DeleteClickListener implements View.OnClickListener {

    final ConversationFragment fragment;

    DeleteClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.systemNotice == null) {
            return;
        }
        TeamApiService.getInstance().deleteNotice(fragment.systemNotice.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoticeDeletedSubscriber(fragment));
    }
}
