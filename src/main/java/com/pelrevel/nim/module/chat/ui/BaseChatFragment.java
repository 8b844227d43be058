package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.pelrevel.nim.jdwl.R;

import java.io.Serializable;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * A chat screen: the session in argument "account", whose message list and input (the UI kit's
 * MessageFragment, made by createMessageFragment) sit in message_activity_list_view_container.
 * The message fragment goes in when the view is made, then initTeamMember runs.
 */
public abstract class BaseChatFragment extends BaseMvpFragment<BasePresenter> {

    /** The session: a friend's account or a team id. */
    protected String accountId;
    protected MessageFragment messageFragment;
    /** The plain title, shown while there is nothing better. */
    String title;
    ImageView mIvMore;

    protected abstract MessageFragment createMessageFragment();

    /**
     * The session's customization for the UI kit; the kit stand-in takes none, so there is none.
     */
    static Serializable getCustomization() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountId = getArguments().getString("account");
        messageFragment = createMessageFragment();
    }

    @Override
    protected void initData() {
        switchTabFragment();
        initTeamMember();
    }

    /** A page for a tab of the screen; screens without tabs have none. */
    protected WebFragment createTabFragment() {
        return null;
    }

    /** Puts the message fragment into its container. */
    protected void switchTabFragment() {
        if (!messageFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.message_activity_list_view_container, messageFragment).commit();
        }
    }

    /** Reads the signed-in account's side of the session; nothing for a one-to-one chat. */
    protected void initTeamMember() {
    }

    /** Whether the screen is showing a session. */
    protected boolean isSessionValid() {
        return isAdded() && !TextUtils.isEmpty(accountId);
    }
}
