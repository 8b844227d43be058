// Stand-in for the NIM UI kit's wxplayer.WxPlayer (video player view).
package com.netease.nim.uikit.wxplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Video player view. The stand-in plays nothing: it shows the video's address and the close and
 * menu buttons ("关闭", "更多") in white, readable on the player's black.
 */
public class WxPlayer extends FrameLayout {

    /** Told when the player's close or menu button is tapped. */
    public interface OnBtnClickListener {

        void OnCloseClick();

        void OnMenuClick();
    }

    private final TextView urlText;
    OnBtnClickListener listener;

    public WxPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "关闭", false));
        bar.addView(button(context, "更多", true));
        urlText = new TextView(context);
        urlText.setTextColor(Color.WHITE);
        urlText.setPadding(0, 120, 0, 0);
        addView(urlText);
        addView(bar);
    }

    private TextView button(Context context, String text, boolean menu) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(new ButtonClickListener(this, menu));
        return button;
    }

    public void setUrl(String url) {
        urlText.setText(url);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /** Close or menu, passed to the listener. */
    static class ButtonClickListener implements View.OnClickListener {
        final WxPlayer player;
        final boolean menu;

        ButtonClickListener(WxPlayer player, boolean menu) {
            this.player = player;
            this.menu = menu;
        }

        @Override
        public void onClick(View view) {
            if (player.listener == null) {
                return;
            }
            if (menu) {
                player.listener.OnMenuClick();
            } else {
                player.listener.OnCloseClick();
            }
        }
    }
}
