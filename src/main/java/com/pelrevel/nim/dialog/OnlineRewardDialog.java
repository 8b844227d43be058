package com.pelrevel.nim.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.nim.nim.session.extension.OnlineRewardAttachment;

/**
 * The online reward: its words and coins, and an OK that the caller's listener handles.
 */
public class OnlineRewardDialog extends AnchorPopup {

    private final TextView rewardText;
    private final TextView okButton;

    public OnlineRewardDialog(Activity activity) {
        super(activity);
        rewardText = addEntry("", null);
        okButton = addEntry("确定", null);
    }

    public void setReward(OnlineRewardAttachment attachment, View.OnClickListener listener) {
        rewardText.setText(attachment.getDesc() + " +" + attachment.getAmount());
        okButton.setOnClickListener(listener);
    }
}
