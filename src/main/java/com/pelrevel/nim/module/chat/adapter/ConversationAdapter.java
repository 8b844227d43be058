/*
 * Binds recent contacts to conversation rows with name, digest, time, unread badge, and pin and
 * delete buttons. For a row, convert works out the display name from the team or user, the text
 * from the attachment digest or plain content, and the pinned state from bit 0 of the tag. Each
 * button then gets a RowActionClickListener that carries the row's data index and an action code.
 * A click goes to the ActionListener only if one has been set.
 */
package com.pelrevel.nim.module.chat.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelrevel.library.widget.MsgView;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The conversation list's rows: name, last message (or the callback's digest of its attachment),
 * time and unread count; the swiped-in buttons pin / unpin and delete, a tap opens. Each action
 * goes to the ActionListener with the row's data index: 0 delete, 1 pin, 2 unpin, 3 open.
 */
public class ConversationAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    /** Told of a row's action. */
    public interface ActionListener {
        /**
         * dataIdx is an index into getData(); the action is 0 delete, 1 pin, 2 unpin or 3 open.
         */
        void onItemAction(int dataIdx, int action);
    }

    /**
     * Optional; without it, rows with an attachment show the plain content instead of a digest.
     */
    private RecentContactsCallback callback;
    ActionListener itemListener;

    public ConversationAdapter(List<RecentContact> data) {
        super(R.layout.item_conversation, data);
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public void setItemListener(ActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        String name;
        if (item.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(item.getContactId());
            // If the team is not in the local provider, the contact id is shown as the name.
            name = team == null ? item.getContactId() : team.getName();
        } else {
            name = UserInfoHelper.getUserDisplayName(item.getContactId());
        }
        // The digest is used only when there is both an attachment and a callback. Otherwise the
        // message content is used, and a null or empty result shows as "".
        String digest = item.getAttachment() != null && callback != null
                ? callback.getDigestOfAttachment(item, item.getAttachment()) : item.getContent();
        // Only bit 0 of the tag marks a pinned row. For example, a tag of 3 is pinned and a tag of
        // 2 is not.
        boolean pinned = (item.getTag() & 1L) != 0;
        helper.setText(R.id.tv_nickname, name)
                .setText(R.id.tv_message, TextUtils.isEmpty(digest) ? "" : digest)
                .setText(R.id.tv_time, TimeUtil.getTimeShowString(item.getTime(), true))
                .setText(R.id.btn_top, helper.itemView.getContext().getString(pinned ? R.string.conv_unpin : R.string.conv_pin));
        MsgView unread = helper.getView(R.id.tv_unread);
        // The text is set even when the count is zero, and the visibility then hides the badge.
        unread.setText(String.valueOf(item.getUnreadCount()));
        unread.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // indexOf searches the data list at bind time and compares with equals. The index is fixed
        // in the listeners until the row is bound again, and it is -1 if the item is not in the
        // list.
        int index = getData().indexOf(item);
        helper.getView(R.id.layout_conversation).setOnClickListener(new RowActionClickListener(this, index, 3));
        // The same button reports 2 (unpin) on a pinned row and 1 (pin) otherwise, which matches
        // the label set above.
        helper.getView(R.id.btn_top).setOnClickListener(new RowActionClickListener(this, index, pinned ? 2 : 1));
        helper.getView(R.id.btn_delete).setOnClickListener(new RowActionClickListener(this, index, 0));
    }

    /** One of a row's buttons: passes its action and the row's data index on. */
    static class RowActionClickListener implements View.OnClickListener {
        final ConversationAdapter adapter;
        final int index;
        final int action;

        RowActionClickListener(ConversationAdapter adapter, int index, int action) {
            this.adapter = adapter;
            this.index = index;
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, the taps on every button are ignored.
            if (adapter.itemListener != null) {
                adapter.itemListener.onItemAction(index, action);
            }
        }
    }
}
