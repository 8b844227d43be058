/*
 * The static entry points open a ForwardMenuDialog with a click listener that carries the payload.
 * The package-level newInstance overloads each store a payload under its own key, plus the target
 * type. initView fills targetIds and the shown names in parallel, from the friend accounts or the
 * UI kit's teams. forwardTo then reads which payload key is present to choose how to send.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.ArticleInfo;
import com.pelrevel.nim.api.result.entity.FavoriteInfo;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TextItemAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * Forwarding: first a menu (to a friend / to a team), then this list of the friends (type 1) or
 * teams (type 2); the tapped one gets what is forwarded (a message, messages by uuid, or a text for
 * a favourite, subscription or article) through the IM SDK, and the list closes.
 */
public class ForwardFragment extends BaseMvpFragment<BasePresenter> {

    /**
     * Entry i is the session id for adapter row i. It is filled once in initView, in the same
     * order as the names.
     */
    final List<String> targetIds = new ArrayList<>();

    /** Forwards one chat message. */
    public static void forwardMessage(BaseFragment host, IMMessage message, int requestCode) {
        // host must be a BaseMvpFragment, or the cast throws ClassCastException.
        new ForwardMenuDialog(host.mActivity, new ForwardMessageClickListener((BaseMvpFragment) host, message, requestCode)).show();
    }

    /** Forwards chat messages by uuid, in order. */
    public static void forwardMessages(BaseFragment host, ArrayList<String> uuids, int requestCode, String title) {
        new ForwardMenuDialog(host.mActivity, new ForwardListClickListener((BaseMvpFragment) host, uuids, title, requestCode)).show();
    }

    /** Forwards a favourite's content. */
    public static void forward(BaseMvpFragment host, FavoriteInfo info) {
        new ForwardMenuDialog(host.mActivity, new ForwardItemClickListener(host, info)).show();
    }

    /** Shares a subscription. */
    public static void start(BaseMvpFragment host, SubNumInfo info) {
        // Shares go out as plain text. For example, a subscription named X becomes "[订阅号] X".
        new ForwardMenuDialog(host.mActivity, new ForwardShareClickListener(host, "[订阅号] " + info.getName())).show();
    }

    /** Shares an article's page. */
    public static void start(BaseMvpFragment host, String url, ArticleInfo info) {
        new ForwardMenuDialog(host.mActivity, new ForwardShareClickListener(host, "[文章] " + info.getSubNames() + " " + url)).show();
    }

    static ForwardFragment newInstance(IMMessage message, int type) {
        Bundle args = new Bundle();
        // The IMMessage is stored as a Serializable; forwardTo reads it back from the same key.
        args.putSerializable("message", message);
        return newInstance(args, type);
    }

    static ForwardFragment newInstance(ArrayList<String> uuids, int type, String title) {
        Bundle args = new Bundle();
        args.putStringArrayList("uuids", uuids);
        args.putString("title", title);
        return newInstance(args, type);
    }

    static ForwardFragment newInstance(FavoriteInfo info, int type) {
        // Only the favourite's content text is forwarded, through the text path.
        return newInstance(info.getContent(), type);
    }

    static ForwardFragment newInstance(String text, int type) {
        Bundle args = new Bundle();
        args.putString("text", text);
        return newInstance(args, type);
    }

    private static ForwardFragment newInstance(Bundle args, int type) {
        // Type 1 means friends and P2P sessions; any other value means teams.
        args.putInt("type", type);
        ForwardFragment fragment = new ForwardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; all the work is done in the fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forward;
    }

    @Override
    protected void initView() {
        boolean friends = getArguments().getInt("type") == 1;
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(friends ? "选择好友" : "选择群组");
        topBar.addLeftBackImageButton().setOnClickListener(new ForwardBackClickListener(this));
        List<String> names = new ArrayList<>();
        if (friends) {
            for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
                targetIds.add(account);
                names.add(UserInfoHelper.getUserDisplayName(account));
            }
        } else {
            // Teams come from the UI kit's team provider and keep the order it returns.
            for (Team team : NimUIKit.getTeamProvider().getAllTeams()) {
                targetIds.add(team.getId());
                names.add(team.getName());
            }
        }
        RecyclerView list = getView().findViewById(R.id.rv_forward);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        TextItemAdapter adapter = new TextItemAdapter(names);
        adapter.setOnItemClickListener(new ForwardTargetClickListener(this));
        list.setAdapter(adapter);
    }

    /** Sends what is forwarded to the target at the position, then closes. */
    final void forwardTo(int position) {
        // position indexes targetIds, which shares its order with the adapter's rows.
        String sessionId = targetIds.get(position);
        SessionTypeEnum type = getArguments().getInt("type") == 1 ? SessionTypeEnum.P2P : SessionTypeEnum.Team;
        MsgService service = NIMClient.getService(MsgService.class);
        List<IMMessage> originals = new ArrayList<>();
        // Keys are checked in the order message, uuids, text. The newInstance that built the
        // fragment sets exactly one of them.
        if (getArguments().containsKey("message")) {
            originals.add((IMMessage) getArguments().getSerializable("message"));
        } else if (getArguments().containsKey("uuids")) {
            // This is a blocking query on the calling thread, and only the messages it returns are
            // forwarded.
            originals.addAll(service.queryMessageListByUuidBlock(getArguments().getStringArrayList("uuids")));
        } else {
            // Text payloads become a new text message rather than a forward.
            service.sendMessage(MessageBuilder.createTextMessage(sessionId, type, getArguments().getString("text")), false);
        }
        // Originals are forwarded in list order. In the text case the list is empty and this loop
        // does nothing.
        for (IMMessage original : originals) {
            // false marks each message as a first send, not a resend.
            service.sendMessage(MessageBuilder.createForwardMessage(original, sessionId, type), false);
        }
        // The sends are not awaited, so the toast and pop come right away, and a failed send is
        // not reported here.
        showToast("已转发");
        pop();
    }
}
