/*
 * Shows the signed-in user's profile page: a list of seven fixed menu rows under a header with
 * avatar, name, ID, online time, rank and gender icons, plus sign-in, red-packet, invite and task
 * entries. initView builds the list and header once per view. Each onSupportVisible asks
 * MinePresenter for fresh data. The MineView overrides below then refresh the header from
 * UserSessionManager, drive the red-packet label and its countdown, and set the notice row's
 * unread count. The countdown timer is shared state: onRedPacketInfo replaces it and onDestroyView
 * cancels it.
 */
package com.pelrevel.nim.module.mine.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import lib.common.core.util.StringUtils;
import lib.common.core.util.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.nim.api.result.entity.MineItemInfo;
import com.pelrevel.nim.api.result.entity.SignInfo;
import com.pelrevel.nim.api.result.entity.TimeRedInfo;
import com.pelrevel.nim.api.result.entity.UnreadInfo;
import com.pelrevel.nim.api.result.entity.UserInfo;
import com.pelrevel.nim.dialog.SignDialog;
import com.pelrevel.nim.jdwl.R;
import lib.common.core.base.BaseMvpFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.mine.adapter.MineItemAdapter;
import com.pelrevel.nim.mvp.mine.model.UserInfoCache;
import com.pelrevel.nim.mvp.mine.presenter.MinePresenter;
import com.pelrevel.nim.mvp.mine.view.MineView;
import com.pelrevel.nim.network.RetryWithDelay;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView {

    @BindView(R.id.list)
    RecyclerView mList;
    private MineItemAdapter mAdapter;

    private View mHeaderView;
    private RoundedImageView mIvAvatar;
    private ImageView mIvSex, mIvRank;
    private TextView mTvUserName, mTvId;
    private TextView mTvOnlineTime;
    TextView mTvRedPacketTime;
    List<MineItemInfo> mItems;
    /**
     * Kept apart from mItems so onUnreadInfo can set the notice row's unread count without
     * searching the list.
     */
    private MineItemInfo mNoticeItem;
    /**
     * Last state seen by onRedPacketInfo, with a missing state stored as "0"; null until the first
     * reply.
     */
    String mRedPacketState = null;
    /**
     * True after state "0", status "3" or an unknown status, or hideRedPacketEntry; statuses "0"
     * to "2" set it back to false.
     */
    boolean mRedPacketHidden;
    /**
     * At most one countdown runs: onRedPacketInfo cancels the old timer before starting a new one.
     */
    protected RedPacketCountdown mCountdownTimer;
    /**
     * Non-null once a sign dialog has been created; while it is set, onSignInfo opens no second
     * dialog.
     */
    SignDialog mSignDialog;
    String mNotOpenMessage = "该活动暂未开放";
    UserInfoCache mUserInfoCache = new UserInfoCache();

    /**
     * The fragment takes no parameters, so the arguments Bundle is empty.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private View initHeaderView() {

        // The header is inflated once per view (onDestroyView drops it). Later calls return the
        // same view, so the cached child-view fields always point at the header that is on screen.
        if (mHeaderView == null) {
            // Inflated with a null parent because initView attaches it to the adapter as a header
            // view.
            mHeaderView = getLayoutInflater().inflate(R.layout.layout_mine_header, null);
            mIvAvatar = mHeaderView.findViewById(R.id.iv_avatar);
            mIvSex = mHeaderView.findViewById(R.id.iv_sex);
            mIvRank = mHeaderView.findViewById(R.id.iv_rank);
            mTvUserName = mHeaderView.findViewById(R.id.tv_userName);
            mTvId = mHeaderView.findViewById(R.id.tv_id);
            mTvOnlineTime = mHeaderView.findViewById(R.id.tv_online_time);
            mTvRedPacketTime = mHeaderView.findViewById(R.id.tv_red_packet_time);

            // updateHeaderViews dereferences the child views found just above, so it can only run
            // after they are bound.
            updateHeaderViews();

            mHeaderView.findViewById(R.id.layout).setOnClickListener(new MineProfileClickListener(this));
            mHeaderView.findViewById(R.id.iv_qrCode).setOnClickListener(new MineQrCodeClickListener(this));
            mHeaderView.findViewById(R.id.layout_sign).setOnClickListener(new MineSignClickListener(this));
            mHeaderView.findViewById(R.id.layout_red_packet).setOnClickListener(new MineTimeRedClickListener(this));
            mHeaderView.findViewById(R.id.layout_invite).setOnClickListener(new MineInviteClickListener(this));
            mHeaderView.findViewById(R.id.layout_task).setOnClickListener(new MineTaskClickListener(this));

        }
        return mHeaderView;
    }

    /**
     * Runs the query on the io scheduler and hands the result to RedPacketStateSubscriber on the
     * main thread. bindToLifecycle ends the subscription with the fragment's lifecycle.
     * throttleFirst drops any emission that arrives within 2 seconds of one that passed.
     */
    final void requestRedPacketState() {
        TeamApiService.getInstance().queryTimeRedPack()
                .throttleFirst(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new RedPacketStateSubscriber(this));
    }

    private void updateHeaderViews() {
        // Reads only from UserSessionManager, so new data must be saved there before this runs.
        mTvUserName.setText(UserSessionManager.getInstance().getUserName());
        mTvId.setText("ID:" + UserSessionManager.getInstance().getUserInfo().getThirdAccId());
        mTvOnlineTime.setText("在线时长  " + TimeUtils.formatDuration(UserSessionManager.getInstance().getUserInfo().getOnlineTime()));
        Glide.with(this).load(UserSessionManager.getInstance().getUserPic())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait))
                .into(mIvAvatar);
        Glide.with(this).load(UserSessionManager.getInstance().getUserInfo().getLevelImgBig())
                .apply(new RequestOptions().fitCenter())
                .into(mIvRank);

        // Only gender "2" picks the woman icon; null, empty and any other value show the man icon.
        // The isEmpty check keeps equals from being called on null.
        if (!TextUtils.isEmpty(UserSessionManager.getInstance().getUserInfo().getGender()) &&
                UserSessionManager.getInstance().getUserInfo().getGender().equals("2")) {
            mIvSex.setBackgroundResource(R.mipmap.icon_woman);
        } else {
            mIvSex.setBackgroundResource(R.mipmap.icon_man);
        }

        // Copies the shown ID and name into mUserInfoCache so the cache matches the header.
        mUserInfoCache.setAccId(UserSessionManager.getInstance().getUserInfo().getThirdAccId());
        mUserInfoCache.setUserName(UserSessionManager.getInstance().getUserName());
    }

    @Override
    public void hideRedPacketEntry() {
        mRedPacketHidden = true;
        mTvRedPacketTime.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the header, the red-packet label and the unread
        // badge are fetched again each time, not only on first creation.
        mPresenter.requestUserInfo();
        mPresenter.requestTimeRedInfo();
        mPresenter.requestUnreadInfo();
    }

    @Override
    protected void initView() {
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        OverScrollDecoratorHelper.setUpOverScroll(mList, 0);
        mItems = new ArrayList<>();
        // Rows carry ids 0 to 6 in display order, below the header.
        mItems.add(new MineItemInfo("钱包", 0, R.mipmap.ic_mine_wallet, -1));
        mItems.add(new MineItemInfo("兑换商城", 1, R.mipmap.ic_mine_mall, -1));
        mItems.add(new MineItemInfo("收藏", 2, R.mipmap.ic_mine_collect1, -1));
        mItems.add(new MineItemInfo("消息气泡", 3, R.mipmap.ic_mine_msg_bubbles1, -1));
        mNoticeItem = new MineItemInfo("消息公告", 4, R.mipmap.ic_mine_notice, -1);
        mItems.add(mNoticeItem);
        mItems.add(new MineItemInfo("安全中心", 5, R.mipmap.ic_mine_safe1, -1));
        mItems.add(new MineItemInfo("设置", 6, R.mipmap.ic_mine_set1, -1));
        mAdapter = new MineItemAdapter(mItems);
        mAdapter.addHeaderView(initHeaderView());
        mList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MineItemClickListener(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header stays in the old list's header slot; a new view inflates its own.
        mHeaderView = null;
        if (mCountdownTimer != null) {
            // Stops ticks from writing into the discarded header. The field is not cleared, so a
            // later onRedPacketInfo may cancel the same finished timer again, which does nothing.
            mCountdownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onUserInfoLoaded(UserInfo data) {
        // Saving first matters, because updateHeaderViews reads the session and not the data
        // argument.
        UserSessionManager.getInstance().saveUserInfo(data);
        updateHeaderViews();
    }

    @Override
    public void onSignInfo(SignInfo data) {
        if (data == null) {
            return;
        }
        if (mSignDialog != null) {
            return;
        }
        mSignDialog = new SignDialog(mContext);
        mSignDialog.setSignInfo(data);
        mSignDialog.setSignListener(new SignDialogListener(this));
        mSignDialog.showDialog();
    }

    @Override
    public void onRedPacketInfo(TimeRedInfo data) {
        if (data == null) {
            return;
        }
        // A null or empty state counts as "0", which marks the entry hidden and sets the label to
        // GONE.
        String state = StringUtils.isEmpty(data.getState()) ? "0" : data.getState();
        mRedPacketState = state;
        if ("0".equals(state)) {
            mRedPacketHidden = true;
            mTvRedPacketTime.setVisibility(View.GONE);
            return;
        }
        // A null or empty status becomes "" and falls to the default branch, which hides the
        // entry.
        String status = StringUtils.isEmpty(data.getStatus()) ? "" : data.getStatus();
        switch (status) {
            case "0":
                //未到开启时间
                mRedPacketHidden = false;
                // The remaining time is sendTimeLong minus nowTime, both taken from the same
                // reply. Zero or a negative result hides the label instead of starting a timer.
                if (data.getSendTimeLong() - data.getNowTime() > 0L) {
                    mTvRedPacketTime.setVisibility(View.VISIBLE);
                    if (mCountdownTimer != null) {
                        // Cancelling first keeps two timers from writing to the same label.
                        mCountdownTimer.cancel();
                    }
                    mCountdownTimer = new RedPacketCountdown(data.getSendTimeLong() - data.getNowTime());
                    mCountdownTimer.start();
                } else {
                    mTvRedPacketTime.setVisibility(View.GONE);
                }

                break;
            case "1":
                //火热领取中
                mRedPacketHidden = false;
                mTvRedPacketTime.setVisibility(View.VISIBLE);
                mTvRedPacketTime.setText("火热领取中");
                break;
            case "2":

                mRedPacketHidden = false;
                mTvRedPacketTime.setVisibility(View.GONE);
                break;
            // Status "3" shares the default branch, so it is marked hidden like any unrecognised
            // status.
            case "3":

            default:
                mRedPacketHidden = true;
                mTvRedPacketTime.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onUnreadInfo(UnreadInfo data) {
        if (data == null) {
            return;
        }
        // The count is written into the row object. notifyDataSetChanged then redraws the whole
        // list so the badge shows it.
        mNoticeItem.setUnread(data.getCount());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An inner class, so its callbacks can reach mTvRedPacketTime, mContext and showCountdown of
     * the enclosing fragment.
     */
    class RedPacketCountdown extends CountDownTimer {
        /**
         * For 3,600,000 ms remaining, the timer runs 3,600,000 + 7,200 = 3,607,200 ms, so a tick
         * near the start shows 01:00:07.
         */
        RedPacketCountdown(long millisUntilFinished) {
            // the duration is stretched by 2 ms for every second
            super(millisUntilFinished + (millisUntilFinished * 2) / 1000, 1000L);
        }

        @Override
        public void onFinish() {
            // When mContext is null, the finish leaves the label untouched.
            if (mContext == null) {
                return;
            }
            // At the end of the countdown the label shows the same text as status "1".
            mTvRedPacketTime.setText("火热领取中");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            showCountdown(millisUntilFinished);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCountdown(long millisUntilFinished) {
        // Splits the time with integer division: 3,725,000 ms gives 1 h, 2 min and 5 s and shows
        // 01:02:05. Hours are not wrapped at 24, so 100 h or more shows three digits.
        long hour = millisUntilFinished / (1000L * 60L * 60);
        long minute = (millisUntilFinished % (1000L * 60L * 60)) / (1000L * 60L);
        long second = (millisUntilFinished % (1000L * 60L)) / (1000L);
        String hourShow;
        if (hour < 10L) {
            hourShow = "0" + hour;
        } else {
            hourShow = "" + hour;
        }
        String minuteShow;
        if (minute < 10L) {
            minuteShow = "0" + minute;
        } else {
            minuteShow = "" + minute;
        }
        String secondShow;
        if (second < 10L) {
            secondShow = "0" + second;
        } else {
            secondShow = "" + second;
        }
        mTvRedPacketTime.setText(hourShow + ":" + minuteShow + ":" + secondShow);
    }
}
