/*
 * Screen for one red packet's detail. The id comes from the arguments, set either from a message's
 * RedPacketAttachment or directly. initData requests the detail on an io thread and delivers it on
 * the main thread, bound to the lifecycle. RedPacketDetailCallback passes the result to
 * showDetail, which fills the header texts and a list of text rows.
 */
package com.pelrevel.nim.module.chat.ui.red;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.RedInInfo;
import com.pelrevel.nim.api.result.entity.RedPacketInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TextItemAdapter;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * A red packet's detail from the backend (by the message's packet id, or by id): the sender, the
 * greeting, the total and who received what.
 */
public class RedPacketDetailFragment extends BaseMvpFragment<BasePresenter> {

    public static RedPacketDetailFragment newInstance(IMMessage message) {
        // The message's attachment must be a RedPacketAttachment, or the cast throws
        // ClassCastException.
        return newInstanceById(((RedPacketAttachment) message.getAttachment()).getRpId());
    }

    public static RedPacketDetailFragment newInstanceById(String redPacketId) {
        Bundle args = new Bundle();
        args.putString("id", redPacketId);
        RedPacketDetailFragment fragment = new RedPacketDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request is made straight from initData.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet_detail;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("红包详情");
        topBar.addLeftBackImageButton().setOnClickListener(new RedPacketDetailBackListener(this));
    }

    @Override
    protected void initData() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so no result
        // arrives after the view is gone.
        TeamApiService.getInstance().querySendRedPack(getArguments().getString("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<RedPacketInfo>>bindToLifecycle())
                .subscribe(new RedPacketDetailCallback(this));
    }

    /**
     * Runs on the main thread because of observeOn.
     */
    final void showDetail(RedPacketInfo info) {
        ((TextView) getView().findViewById(R.id.tv_sender)).setText(UserInfoHelper.getUserDisplayName(info.getSendUserId()) + "的红包");
        ((TextView) getView().findViewById(R.id.tv_greeting)).setText(info.getTitle());
        ((TextView) getView().findViewById(R.id.tv_amount)).setText(info.getMoney());
        // One row per receiver, written as name, two spaces and amount, then a closing summary
        // row.
        List<String> rows = new ArrayList<>();
        for (RedInInfo received : info.getReceiveList()) {
            rows.add(UserInfoHelper.getUserDisplayName(received.getUserId()) + "  " + received.getMoney());
        }
        // For example, 3 receivers of num 5 gives 已领取3/5个.
        rows.add("已领取" + info.getReceiveList().size() + "/" + info.getNum() + "个");
        RecyclerView list = getView().findViewById(R.id.rv_receivers);
        // The layout manager and adapter are set again on every call.
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(new TextItemAdapter(rows));
    }
}
