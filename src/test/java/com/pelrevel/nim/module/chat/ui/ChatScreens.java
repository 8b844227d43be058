package com.pelrevel.nim.module.chat.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.nim.AppRule;

import java.util.ArrayList;
import java.util.List;

/**
 * What the chat tests do on a chat screen: open it from a notification, read its rows, send text.
 */
final class ChatScreens {

    private ChatScreens() {
    }

    /** Taps the notification of the message (MainActivity gets it as a new intent). */
    static void tapNotification(AppRule app, IMMessage message) {
        app.newIntent(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message));
    }

    /** The message rows shown ("Name: text"). */
    static List<String> rows(BaseChatFragment chat) {
        RecyclerView list = chat.getView().findViewById(com.netease.nim.uikit.R.id.messageListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    static EditText input(BaseChatFragment chat) {
        return chat.getView().findViewById(com.netease.nim.uikit.R.id.editTextMessage);
    }

    /** Types the text and taps send; waits until the row shows. */
    static void send(BaseChatFragment chat, String text, String row) {
        input(chat).setText(text);
        chat.getView().findViewById(com.netease.nim.uikit.R.id.buttonSendMessage).performClick();
        AppRule.waitFor(() -> rows(chat).contains(row));
    }

    static String text(BaseChatFragment chat, int id) {
        return ((TextView) chat.getView().findViewById(id)).getText().toString();
    }
}
