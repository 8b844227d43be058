/*
 * Shows a timed red-packet screen: the presenter loads the packet info and the list of receivers,
 * and the view switches between loading, empty, error and content layers. The packet status
 * decides the claim button's image and enabled state and whether a countdown runs. When the
 * countdown ends, or after a successful claim, both loads run again. A non-empty receiver list
 * starts a two-second ticker tied to the fragment lifecycle and guarded by the polling flag, which
 * onDestroyView resets while also cancelling the countdown. sendRecordId from the packet info is
 * both the claim key and the sign that content is already on screen.
 */
package com.pelrevel.nim.module.mine.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.nim.api.result.entity.ReceiveRedInfo;
import com.pelrevel.nim.api.result.entity.RedInInfo;
import com.pelrevel.nim.api.result.entity.TimeRedInfo;
import com.pelrevel.nim.dialog.RedReceivedDialog;
import com.pelrevel.nim.mvp.mine.presenter.TimeRedPresenter;
import com.pelrevel.nim.mvp.mine.view.TimeRedView;
import com.pelrevel.nim.util.AccountHelper;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.adapter.TimeRedAdapter;
import com.pelrevel.nim.widget.AutoRecyclerView;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.StringUtils;
import lib.common.core.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TimeRedFragment extends BaseMvpFragment<TimeRedPresenter> implements TimeRedView {

    @BindView(R.id.tv_rule_content)
    TextView mTvRule;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.iv_btn)
    ImageView mIvBtn;

    //空数据页
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    //加载页
    @BindView(R.id.layout_loading)
    LinearLayout mLayoutLoading;
    //错误页
    @BindView(R.id.layout_error)
    LinearLayout mLayoutError;

    @BindView(R.id.layout_time)
    ConstraintLayout mLayoutTime;
    @BindView(R.id.layout_hour)
    LinearLayout mLayoutHour;
    @BindView(R.id.layout_hour_more)
    LinearLayout mLayoutHourMore;
    @BindView(R.id.tv_hour1)
    TextView mTvHour1;
    @BindView(R.id.tv_hour2)
    TextView mTvHour2;
    @BindView(R.id.tv_minute1)
    TextView mTvMinute1;
    @BindView(R.id.tv_minute2)
    TextView mTvMinute2;
    @BindView(R.id.tv_second1)
    TextView mTvSecond1;
    @BindView(R.id.tv_second2)
    TextView mTvSecond2;
    @BindView(R.id.tv_hour_more1)
    TextView mTvHourMore1;
    @BindView(R.id.tv_hour_more2)
    TextView mTvHourMore2;
    @BindView(R.id.tv_hour_more3)
    TextView mTvHourMore3;

    @BindView(R.id.iv_hot)
    ImageView mIvHot;

    /**
     * At most one live countdown: onRedInfoLoaded cancels the old timer before replacing it, and
     * onDestroyView cancels it too.
     */
    protected TimeRedFragment.RedCountDownTimer countDownTimer;

    //内容页
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.list)
    AutoRecyclerView mList;

    private List<RedInInfo> redList;

    private TimeRedAdapter redAdapter;

    private TimeRedInfo redInfo;

    /**
     * Empty string when the packet has no record id; while it is empty, the claim button does
     * nothing and showLoading may cover the content.
     */
    private String sendRecordId;

    /**
     * Amount from the last receiver row whose user id matches the current account; left unchanged
     * when no row matches.
     */
    String money;

    /**
     * True while a ticker runs for the current view; reset in onDestroyView so a recreated view
     * can start a new one.
     */
    private boolean polling;


    public static TimeRedFragment newInstance() {
        Bundle args = new Bundle();
        TimeRedFragment fragment = new TimeRedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //内容页
    private void showContent() {
        // Status-bar content mode is set only together with the content layer; the other three
        // layer methods reset it.
        StatusBarUtils.setContentMode(mContext);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 空数据
     */
    private void showEmpty() {
        StatusBarUtils.resetMode(mContext);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
    }

    /**
     * 加载错误数据
     */
    private void showError() {
        StatusBarUtils.resetMode(mContext);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
    }

    /**
     * 正在加载数据
     */
    public void showLoading() {
        StatusBarUtils.resetMode(mContext);
        // Once a record id is known, reloads keep the current content instead of flashing the
        // loading layer.
        if (TextUtils.isEmpty(sendRecordId)) {
            mLayoutLoading.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutError.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
        }
    }

    private void startPolling() {
        // One ticker per view, however often the list reloads.
        if (polling) {
            return;
        }
        polling = true;

        // The first tick fires at once, then every 2 seconds; work is subscribed on the io
        // scheduler, results are observed on the main thread, and bindToLifecycle ends the stream
        // with the fragment's lifecycle.
        Observable.interval(0L, 2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TimeRedScrollObserver(this));
    }

    @OnClick({R.id.iv_btn, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn:
                // Claiming needs a record id; with an empty one the tap is ignored.
                if (!StringUtils.isEmpty(sendRecordId)) {
                    mPresenter.receiveRed(sendRecordId);
                }
                break;
            case R.id.iv_back:
                pop();
                break;
        }
    }

    @Override
    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.loadReceiveList();
        }
        mPresenter.loadRedInfo();
    }

    @Override
    public void onLoadError() {
        showError();
    }

    @Override
    public void onLoadStart() {
        // The loading layer is shown only while no non-null packet info has arrived.
        if(redInfo == null){
            showLoading();
        }
    }

    @Override
    public void onReceiveListLoaded(List<RedInInfo> data) {

        try {
            // Null or empty data leaves the rows as they were and does not start polling.
            if (data != null && data.size() > 0) {
                for(int i = 0; i < data.size(); i++){
                    // The account string is the receiver of equals, so a null user id in a row
                    // simply fails to match.
                    if(AccountHelper.getAccount().equals(data.get(i).getUserId())){
                        money = data.get(i).getMoney();
                    }
                }
                // A reload replaces the rows instead of appending to them.
                redList.clear();
                redList.addAll(data);
                redAdapter.notifyDataSetChanged();
                startPolling();
            }
        } catch (Exception e) {
            // Any failure while filling the list is printed and swallowed.
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StatusBarUtils.resetMode(mContext);
        polling = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected TimeRedPresenter createPresenter() {
        return new TimeRedPresenter(this, this);
    }

    @Override
    public void onRedInfoLoaded(TimeRedInfo data) {
        redInfo = data;
        if (data == null) {
            showEmpty();
            return;
        }
        // Normalised to an empty string, so the claim check and showLoading never see null.
        sendRecordId = StringUtils.isEmpty(data.getSend_record_id()) ? "" : data.getSend_record_id();

        // A missing status becomes an empty string and takes the default branch, which pops the
        // fragment just as status 3 does.
        switch (StringUtils.isEmpty(data.getStatus()) ? "" : data.getStatus()) {
            case "0":   //未到点
                mIvHot.setVisibility(View.GONE);
                mIvBtn.setImageResource(R.mipmap.ic_btn_unreceive);
                mIvBtn.setEnabled(false);
                // Example: a send time 90,000 ms after the server's now time starts a 90-second
                // countdown; a zero or negative gap hides the timer layer and leaves the button
                // disabled.
                if (data.getSendTimeLong() - data.getNowTime() > 0) {
                    mLayoutTime.setVisibility(View.VISIBLE);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new TimeRedFragment.RedCountDownTimer(data.getSendTimeLong() - data.getNowTime());
                    countDownTimer.start();
                } else {
                    mLayoutTime.setVisibility(View.GONE);
                }
                break;
            case "1":   //可领取
                mLayoutTime.setVisibility(View.GONE);
                mIvHot.setVisibility(View.VISIBLE);
                // Receive state 1 means the current user has already claimed: the amount is shown
                // and the button is disabled.
                if("1".equals(data.getReceiveState())){
                    tv_money.setVisibility(View.VISIBLE);
                    tv_money.setText("已领取" + data.getMoney() + "金币");
                    mIvBtn.setImageResource(R.mipmap.ic_btn_empty);
                    mIvBtn.setEnabled(false);
                }else{
                    mIvBtn.setImageResource(R.mipmap.ic_btn_receive_now);
                    mIvBtn.setEnabled(true);
                }
                break;
            case "2":  //抢完
                mLayoutTime.setVisibility(View.GONE);
                mIvHot.setVisibility(View.VISIBLE);
                mIvBtn.setImageResource(R.mipmap.ic_btn_receive_over);
                mIvBtn.setEnabled(false);
                break;
            case "3":
            default:
                pop();
                break;
        }
        // Runs after every branch, the popping one included.
        mTvRule.setText(data.getDesc());
        showContent();
    }

    @Override
    public void onRedReceived(ReceiveRedInfo data) {
        // A null result shows no dialog and triggers no reload.
        if (data == null) return;
        RedReceivedDialog dialog = new RedReceivedDialog(mContext);
        dialog.setMoney(data.getMoney());
        dialog.show();
        // Reloads both the list and the packet info, so the button state and amount reflect the
        // claim.
        if (mPresenter != null) {
            mPresenter.loadReceiveList();
        }
        mPresenter.loadRedInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_red;
    }

    @Override
    protected void initView() {

        mList.setLayoutManager(new LinearLayoutManager(mContext));
        mList.setHasFixedSize(true);
        // The list and adapter must exist before the first load returns, since onReceiveListLoaded
        // clears and refills redList in place.
        redList = new ArrayList<>();

        redAdapter = new TimeRedAdapter(redList);
        mList.setAdapter(redAdapter);

        mPresenter.loadRedInfo();
        mPresenter.loadReceiveList();

    }

    @Override
    protected void initData() {

    }

    private void updateCountdown(long diff) {
        // diff is in milliseconds. Example: 3,725,000 ms gives hour 1, minute 125,000 / 60,000 = 2
        // and second 5,000 / 1,000 = 5, shown as 01:02:05.
        long hour = diff / (60 * 60 * 1000);
        long min = (diff % (60 * 60 * 1000)) / (60 * 1000);// 计算差多少分钟
        long s = (diff % (60 * 1000)) / 1000;// 计算差多少秒

        String sh;
        String sm;
        String ss;

        // Padding to two digits ensures charAt(0) and charAt(1) exist for minutes and seconds,
        // which stay below 60.
        if (hour < 10) {
            sh = "0" + hour;
        } else {
            sh = "" + hour;
        }
        if (min < 10) {
            sm = "0" + min;
        } else {
            sm = "" + min;
        }
        if (s < 10) {
            ss = "0" + s;
        } else {
            ss = "" + s;
        }


        mTvMinute1.setText(String.valueOf(sm.charAt(0)));
        mTvMinute2.setText(String.valueOf(sm.charAt(1)));
        mTvSecond1.setText(String.valueOf(ss.charAt(0)));
        mTvSecond2.setText(String.valueOf(ss.charAt(1)));

        // Hours with two digits use the short layout; 100 to 999 hours fill the three-digit
        // layout, and 1000 or more is shown as 999.
        if (sh.length() == 2) {
            mLayoutHour.setVisibility(View.VISIBLE);
            mLayoutHourMore.setVisibility(View.GONE);
            mTvHour1.setText(String.valueOf(sh.charAt(0)));
            mTvHour2.setText(String.valueOf(sh.charAt(1)));
        } else {
            mLayoutHour.setVisibility(View.GONE);
            mLayoutHourMore.setVisibility(View.VISIBLE);
            if(sh.length() == 3){
                mTvHourMore1.setText(String.valueOf(sh.charAt(0)));
                mTvHourMore2.setText(String.valueOf(sh.charAt(1)));
                mTvHourMore3.setText(String.valueOf(sh.charAt(2)));
            }else{
                mTvHourMore1.setText("9");
                mTvHourMore2.setText("9");
                mTvHourMore3.setText("9");
            }
        }

    }

    private class RedCountDownTimer extends CountDownTimer {
        RedCountDownTimer(long totalDuration) {
            // Adds 2 ms per full second of the span: 90,000 ms becomes 90,180 ms, ticking once per
            // second.
            super(totalDuration + 2 * totalDuration / 1000, 1000);
        }

        @Override
        public void onTick(long seconds) {
            // The argument is the milliseconds left until finish, as passed by CountDownTimer.
            updateCountdown(seconds);
        }

        @Override
        public void onFinish() {
            // Skips the reload when the fragment no longer has a context.
            if (mContext == null) return;
            if (mPresenter != null) {
                mPresenter.loadReceiveList();
            }
            mPresenter.loadRedInfo();
        }
    }

}
