// Stand-in for the NIM UI kit's MessageListPanelEx.
package com.netease.nim.uikit.business.session.module.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.MsgClickListener;
import com.netease.nim.uikit.business.session.module.MsgLongClickListener;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.server.Events;
import com.netease.nimlib.sdk.server.NimServer;

import java.util.ArrayList;
import java.util.List;

/**
 * A session's messages as a plain list in the RecyclerView R.id.messageListView under the root
 * view: one text row per message ("name: text", own messages on the right). It loads the stored
 * messages before the anchor time (0: all), then, unless record-only, adds each message received
 * (and counts it read) or sent in the session. Messages before the start time are not shown.
 * A revoked message leaves the list; a cleared history empties it. A long press offers forward / revoke / multi-select / collect
 * to the long-click listener; in multi-select a tap selects or unselects a row ("✓ " before it).
 */
public class MessageListPanelEx {

    private static final int LOAD_LIMIT = 100;

    Container container;
    private final boolean recordOnly;
    private final long anchorTime;
    private final RecyclerView listView;
    final List<IMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter(this);
    private final Observer<List<IMMessage>> incomingObserver = new IncomingObserver(this);
    private long startTime;
    MsgClickListener msgClickListener;
    MsgLongClickListener msgLongClickListener;
    boolean multiSelect;
    public final List<IMMessage> selected = new ArrayList<>();
    private final Observer<IMMessage> revokeObserver = new RevokeObserver(this);
    private final Observer<String> clearObserver = new ClearObserver(this);

    /** remote: read the cloud history; the SDK stand-in keeps one history, so it reads that. */
    public MessageListPanelEx(Container container, View rootView, boolean recordOnly, boolean remote, long anchorTime) {
        this.container = container;
        this.recordOnly = recordOnly;
        this.anchorTime = anchorTime;
        listView = rootView.findViewById(R.id.messageListView);
        listView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        listView.setAdapter(adapter);
        if (!recordOnly) {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        }
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);
        Events.historyCleared.register(clearObserver, true);
        load();
    }

    public void setMsgLongClickListener(MsgLongClickListener listener) {
        this.msgLongClickListener = listener;
    }

    /** Multi-select starts with the message selected; stopping it clears the selection. */
    public void setMultiSelect(boolean on, IMMessage first) {
        multiSelect = on;
        selected.clear();
        if (on) {
            selected.add(first);
        }
        adapter.notifyDataSetChanged();
    }

    public void setMsgClickListener(MsgClickListener listener) {
        this.msgClickListener = listener;
    }

    /** Shows another session's messages. */
    public void reload(Container container) {
        this.container = container;
        load();
    }

    /** Hides the messages sent before the time. */
    public void setStartTime(long time) {
        startTime = time;
        load();
    }

    /** Adds a message just sent in this session. */
    public void onMsgSend(IMMessage message) {
        add(message);
    }

    /** Scrolls to the message with the uuid, if it is shown. */
    public void scrollToMessage(String uuid) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUuid().equals(uuid)) {
                listView.scrollToPosition(i);
                return;
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing of the list's own to close. */
    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, false);
        Events.historyCleared.register(clearObserver, false);
        if (!recordOnly) {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        }
    }

    private void load() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(container.account, container.sessionType, anchorTime);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_LIMIT, true)
                .setCallback(new LoadCallback(this));
    }

    void show(List<IMMessage> loaded) {
        messages.clear();
        for (IMMessage message : loaded) {
            if (message.getTime() >= startTime) {
                messages.add(message);
            }
        }
        adapter.notifyDataSetChanged();
        listView.scrollToPosition(Math.max(0, messages.size() - 1));
    }

    /** Adds a message of this session; false for other sessions' messages. */
    boolean add(IMMessage message) {
        if (!message.getSessionId().equals(container.account) || message.getSessionType() != container.sessionType) {
            return false;
        }
        if (message.getTime() >= startTime) {
            messages.add(message);
            adapter.notifyItemInserted(messages.size() - 1);
            listView.scrollToPosition(messages.size() - 1);
        }
        return true;
    }

    /** The row text of a message. */
    static String rowText(IMMessage message) {
        String from = message.getFromAccount();
        String name = message.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getDisplayTeamMemberName(message.getSessionId(), from) : UserInfoHelper.getUserDisplayName(from);
        String body;
        if (message.getMsgType() == MsgTypeEnum.text) {
            body = message.getContent();
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            body = "[图片]";
        } else if (message.getMsgType() == MsgTypeEnum.video) {
            body = "[视频]";
        } else {
            body = "[消息]";
        }
        return name + ": " + body;
    }

    /** Shows the loaded messages. */
    static class LoadCallback implements RequestCallback<List<IMMessage>> {
        final MessageListPanelEx panel;

        LoadCallback(MessageListPanelEx panel) {
            this.panel = panel;
        }

        @Override
        public void onSuccess(List<IMMessage> result) {
            panel.show(result);
        }

        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    }

    /** Adds the received messages of this session. */
    static class IncomingObserver implements Observer<List<IMMessage>> {
        final MessageListPanelEx panel;

        IncomingObserver(MessageListPanelEx panel) {
            this.panel = panel;
        }

        /** Messages read here are not unread. */
        @Override
        public void onEvent(List<IMMessage> received) {
            boolean shown = false;
            for (IMMessage message : received) {
                shown |= panel.add(message);
            }
            if (shown) {
                NIMClient.getService(MsgService.class).clearUnreadCount(panel.container.account, panel.container.sessionType);
            }
        }
    }

    /** One TextView row per message. */
    static class MessageAdapter extends RecyclerView.Adapter<RowHolder> {
        final MessageListPanelEx panel;

        MessageAdapter(MessageListPanelEx panel) {
            this.panel = panel;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(16, 8, 16, 8);
            return new RowHolder(row, panel);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            IMMessage message = panel.messages.get(position);
            holder.message = message;
            TextView row = (TextView) holder.itemView;
            row.setText((panel.selected.contains(message) ? "✓ " : "") + rowText(message));
            row.setGravity(message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return panel.messages.size();
        }
    }

    /** Takes a revoked message out of the list. */
    static class RevokeObserver implements Observer<IMMessage> {
        final MessageListPanelEx panel;

        RevokeObserver(MessageListPanelEx panel) {
            this.panel = panel;
        }

        @Override
        public void onEvent(IMMessage message) {
            if (panel.messages.remove(message)) {
                panel.adapter.notifyDataSetChanged();
            }
        }
    }

    /** Loads the session again once its history was cleared. */
    static class ClearObserver implements Observer<String> {
        final MessageListPanelEx panel;

        ClearObserver(MessageListPanelEx panel) {
            this.panel = panel;
        }

        @Override
        public void onEvent(String session) {
            if (session.equals(NimServer.key(panel.container.account, panel.container.sessionType))) {
                panel.load();
            }
        }
    }

    /** The long-press menu's choice, passed to the long-click listener. */
    static class LongClickMenuListener implements DialogInterface.OnClickListener {
        final MsgLongClickListener listener;
        final IMMessage message;

        LongClickMenuListener(MsgLongClickListener listener, IMMessage message) {
            this.listener = listener;
            this.message = message;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
                listener.onForward(message);
            } else if (which == 1) {
                listener.onRevoke(message);
            } else if (which == 2) {
                listener.chooseMore(message);
            } else {
                listener.onCollection(message);
            }
        }
    }

    /** A row; its tap goes to the message click listener (in multi-select: selects it). */
    static class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final MessageListPanelEx panel;
        IMMessage message;

        RowHolder(View view, MessageListPanelEx panel) {
            super(view);
            this.panel = panel;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            if (panel.msgLongClickListener == null || panel.multiSelect) {
                return false;
            }
            new AlertDialog.Builder(view.getContext())
                    .setItems(new String[]{"转发", "撤回", "多选", "收藏"}, new LongClickMenuListener(panel.msgLongClickListener, message))
                    .show();
            return true;
        }

        @Override
        public void onClick(View view) {
            if (panel.multiSelect) {
                if (!panel.selected.remove(message)) {
                    panel.selected.add(message);
                }
                panel.adapter.notifyItemChanged(getAdapterPosition());
            } else if (panel.msgClickListener != null) {
                panel.msgClickListener.onMessageClick(message);
            }
        }
    }
}
