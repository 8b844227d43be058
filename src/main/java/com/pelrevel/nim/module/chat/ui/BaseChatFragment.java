package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.jdwl.R;

import java.io.Serializable;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
        messageFragment.setMsgLongClickListener(new ChatMsgLongClickListener(this));
        messageFragment.setMsgClickListener(new ChatMsgClickListener(this));
    }

    @Override
    protected void initData() {
        switchTabFragment();
        initTeamMember();
    }

    /** A page for a tab of the screen; screens without tabs have none. */
    protected TeamSubFragment createTabFragment() {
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

    /** Recalls the message through the backend; the IM side follows once it agrees. */
    void revokeMessage(IMMessage message) {
        TeamApiService.getInstance().recallMessageV2(message.getSessionType() == SessionTypeEnum.P2P ? "PERSON" : "TEAM",
                message.getFromAccount(), message.getUuid(), String.valueOf(message.getTime()), message.getSessionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<EmptyData>>bindToLifecycle())
                .subscribe(new RevokeCallback(this, message));
    }

    /** Multi-select in the message list, starting with the message. */
    void enterMultiSelect(IMMessage message) {
        messageFragment.enterMultiSelect(message);
    }

    /** Adds the message to the account's favourites on the backend. */
    void collectMessage(IMMessage message) {
        TeamApiService.getInstance().addFavorite(message.getUuid(), message.getFromAccount(), 0, message.getContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<EmptyData>>bindToLifecycle())
                .subscribe(new CollectCallback(this));
    }

    /** Whether the screen is showing a session. */
    protected boolean isSessionValid() {
        return isAdded() && !TextUtils.isEmpty(accountId);
    }
}
