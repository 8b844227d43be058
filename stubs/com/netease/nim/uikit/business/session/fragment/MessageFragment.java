// Stand-in for the NIM UI kit's MessageFragment (a session's message list and input).
package com.netease.nim.uikit.business.session.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.MsgClickListener;
import com.netease.nim.uikit.business.session.module.MsgLongClickListener;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/**
 * A session's messages (MessageListPanelEx) with an input box and a send button that sends text
 * through the SDK. Arguments: "account" (session id), "type" (SessionTypeEnum), optional "anchor"
 * (an IMMessage to scroll to). Opening it clears the session's unread count. The mute and
 * visibility settings may come before the view exists; they are applied when it does.
 */
public class MessageFragment extends TFragment implements ModuleProxy {

    protected String sessionId;
    protected SessionTypeEnum sessionType;
    private View rootView;
    protected EditText messageEditText;
    private View sendButton;
    MessageListPanelEx messageListPanel;
    private boolean chatViewShown = true;
    private String muteHint;
    private String bgUrl;
    private long startTime;
    private MsgLongClickListener msgLongClickListener;
    private MsgClickListener msgClickListener;
    private View forwardSelectedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
        messageEditText = rootView.findViewById(R.id.editTextMessage);
        sendButton = rootView.findViewById(R.id.buttonSendMessage);
        sendButton.setOnClickListener(new SendClickListener(this));
        forwardSelectedButton = rootView.findViewById(R.id.buttonForwardSelected);
        forwardSelectedButton.setOnClickListener(new ForwardSelectedClickListener(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        messageListPanel = new MessageListPanelEx(container(), rootView, false, false, 0);
        messageListPanel.setMsgLongClickListener(msgLongClickListener);
        messageListPanel.setMsgClickListener(msgClickListener);
        if (startTime > 0) {
            messageListPanel.setStartTime(startTime);
        }
        IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor");
        if (anchor != null) {
            messageListPanel.scrollToMessage(anchor.getUuid());
        }
        applyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageListPanel.onDestroy();
        rootView = null;
    }

    /** Shows another session of the same type. */
    public void reload(String account) {
        sessionId = account;
        getArguments().putString("account", account);
        if (messageListPanel != null) {
            messageListPanel.reload(container());
        }
    }

    /** Told of the long-press menu's choices (and of the selection forwarded in multi-select). */
    public void setMsgLongClickListener(MsgLongClickListener listener) {
        msgLongClickListener = listener;
        if (messageListPanel != null) {
            messageListPanel.setMsgLongClickListener(listener);
        }
    }

    /** Told of a tapped message. */
    public void setMsgClickListener(MsgClickListener listener) {
        msgClickListener = listener;
        if (messageListPanel != null) {
            messageListPanel.setMsgClickListener(listener);
        }
    }

    /** Multi-select from the message: taps select rows, "转发所选" forwards them. */
    public void enterMultiSelect(IMMessage first) {
        messageListPanel.setMultiSelect(true, first);
        forwardSelectedButton.setVisibility(View.VISIBLE);
    }

    /** Nothing of the fragment's own to close: false. */
    public boolean onBackPressed() {
        return false;
    }

    /** Puts "@name " (without the "@" when it was typed already) at the cursor. */
    public void insertAitMember(String account, String name, boolean insertAt) {
        String text = (insertAt ? "@" : "") + name + " ";
        int at = Math.max(0, messageEditText.getSelectionStart());
        messageEditText.getText().insert(at, text);
        messageEditText.setSelection(at + text.length());
    }

    /** Hides the messages sent before the time. */
    public void setTime(long time) {
        startTime = time;
        if (messageListPanel != null) {
            messageListPanel.setStartTime(time);
        }
    }

    public void setBgUrl(String url) {
        bgUrl = url;
        applyState();
    }

    public void showChatView(boolean show) {
        chatViewShown = show;
        applyState();
    }

    /** The whole team is muted: no input. */
    public void showMuteUI() {
        muteHint = "全员禁言中";
        applyState();
    }

    /** This member is muted: no input. */
    public void showSelfMuteUI() {
        muteHint = "你已被禁言";
        applyState();
    }

    public void hideMuteUI() {
        muteHint = null;
        applyState();
    }

    private void applyState() {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(chatViewShown ? View.VISIBLE : View.GONE);
        messageEditText.setEnabled(muteHint == null);
        sendButton.setEnabled(muteHint == null);
        messageEditText.setHint(muteHint);
        if (!TextUtils.isEmpty(bgUrl)) {
            Glide.with(this).load(bgUrl).into((ImageView) rootView.findViewById(R.id.messageBackground));
        }
    }

    private Container container() {
        return new Container(getActivity(), this, sessionId, sessionType, this);
    }

    /** Sends the typed text; the box is emptied once it is sent. */
    void sendTypedText() {
        String text = messageEditText.getText().toString();
        if (!TextUtils.isEmpty(text.trim())) {
            sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text), new TextSentCallback(this));
        }
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        return sendMessage(message, null);
    }

    /** Sends through the SDK; a sent message joins the list, then the callback is told. */
    @Override
    public boolean sendMessage(IMMessage message, RequestCallback<Void> callback) {
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new SendCallback(messageListPanel, message, callback));
        return true;
    }

    @Override
    public void onInputPanelExpand() {
        messageEditText.requestFocus();
    }

    @Override
    public void shouldCollapseInputPanel() {
        messageEditText.clearFocus();
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }

    @Override
    public void deleteMoreMessage() {
    }

    /** Hands the selected messages to the long-click listener and leaves multi-select. */
    @Override
    public void forwardMoreMessage() {
        msgLongClickListener.forwardMoreMsg(new ArrayList<>(messageListPanel.selected));
        messageListPanel.setMultiSelect(false, null);
        forwardSelectedButton.setVisibility(View.GONE);
    }

    /** "转发所选". */
    static class ForwardSelectedClickListener implements View.OnClickListener {
        final MessageFragment fragment;

        ForwardSelectedClickListener(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.forwardMoreMessage();
        }
    }

    /** The send button. */
    static class SendClickListener implements View.OnClickListener {
        final MessageFragment fragment;

        SendClickListener(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.sendTypedText();
        }
    }

    /** Empties the input box once the typed text is sent. */
    static class TextSentCallback implements RequestCallback<Void> {
        final MessageFragment fragment;

        TextSentCallback(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Void result) {
            fragment.messageEditText.setText("");
        }

        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    }

    /** Adds a sent message to the list and tells the caller's callback, if any. */
    static class SendCallback implements RequestCallback<Void> {
        final MessageListPanelEx panel;
        final IMMessage message;
        final RequestCallback<Void> callback;

        SendCallback(MessageListPanelEx panel, IMMessage message, RequestCallback<Void> callback) {
            this.panel = panel;
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Void result) {
            if (panel != null) {
                panel.onMsgSend(message);
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onFailed(int code) {
            if (callback != null) {
                callback.onFailed(code);
            }
        }

        @Override
        public void onException(Throwable exception) {
            if (callback != null) {
                callback.onException(exception);
            }
        }
    }
}
