/*
 * Answers a team application from the verify list. A tap on a notice's button asks the IM
 * TeamService to pass or reject the applicant, with this object as the callback. On onSuccess and
 * onFailed, VerifyFragment reads its notices again. onException shows the failure toast only.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.pelrevel.nim.jdwl.R;

/**
 * A notice's 同意 / 拒绝: answers the application through the IM server, then reads the notices
 * again, the answered one showing its outcome.
 */
class VerifyAnswerListener implements BaseQuickAdapter.OnItemChildClickListener, RequestCallback<Void> {
    final VerifyFragment fragment;

    VerifyAnswerListener(VerifyFragment target) {
        this.fragment = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The notice behind the tapped row, taken from the fragment's adapter by position.
        SystemMessage message = fragment.adapter.getItem(position);
        TeamService service = NIMClient.getService(TeamService.class);
        // Any child view other than btn_agree rejects the application, with an empty reason.
        if (view.getId() == R.id.btn_agree) {
            // For a team application, targetId is the team and fromAccount is the applicant.
            service.passApply(message.getTargetId(), message.getFromAccount()).setCallback(this);
        } else {
            service.rejectApply(message.getTargetId(), message.getFromAccount(), "").setCallback(this);
        }
    }

    @Override
    public void onSuccess(Void param) {
        fragment.load();
    }

    @Override
    public void onFailed(int code) {
        // On a refusal the toast shows and the list is still reloaded, so each row shows its
        // current state.
        fragment.showToast("操作失败");
        fragment.load();
    }

    @Override
    public void onException(Throwable exception) {
        fragment.showToast("操作失败");
    }
}
