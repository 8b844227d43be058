/*
 * Binds each join application to item_verify. The text names the applicant and the team. While the
 * status is init the agree and reject buttons show; otherwise tv_state shows 已同意 for passed and
 * 已拒绝 for anything else. Taps on both buttons go to the adapter's child click listener.
 */
package com.pelrevel.nim.module.contact.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelrevel.nim.jdwl.R;

/**
 * One row per application to join a team: who applies to which team, and 同意 / 拒绝 until it is
 * answered, then the answer.
 */
public class VerifyAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> {

    public VerifyAdapter() {
        super(R.layout.item_verify, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessage message) {
        // The team may be unknown to the provider; then the target id is shown in place of its
        // name.
        Team team = NimUIKit.getTeamProvider().getTeamById(message.getTargetId());
        helper.setText(R.id.tv_content, UserInfoHelper.getUserName(message.getFromAccount()) + " 申请加入 "
                + (team == null ? message.getTargetId() : team.getName()));
        // open means still unanswered, which is status init.
        boolean open = message.getStatus() == SystemMessageStatus.init;
        helper.setGone(R.id.btn_agree, open);
        helper.setGone(R.id.btn_reject, open);
        helper.setGone(R.id.tv_state, !open);
        // Any status other than passed reads 已拒绝. The text is visible only when the row is not
        // open.
        helper.setText(R.id.tv_state, message.getStatus() == SystemMessageStatus.passed ? "已同意" : "已拒绝");
        // Both buttons are registered on every bind, even when hidden.
        helper.addOnClickListener(R.id.btn_agree);
        helper.addOnClickListener(R.id.btn_reject);
    }
}
