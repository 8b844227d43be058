// Stand-in for the NIM UI kit's wxplayer.WxPlayer (video player view).
package com.netease.nim.uikit.wxplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Video player view. The stand-in plays nothing.
 */
public class WxPlayer extends FrameLayout {

    /** Told when the player's close or menu button is tapped. */
    public interface OnBtnClickListener {

        void OnCloseClick();

        void OnMenuClick();
    }

    public WxPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
