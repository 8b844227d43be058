/*
 * Drives one online game screen: it reads the game type and name from its arguments, and each time
 * the fragment becomes visible it asks the presenter for the item rates and the current round.
 * Rates arrive through showRates, which flattens every game's items into the list behind the
 * two-column grid. Rounds arrive through onRoundLoaded, which shows the issue numbers and either
 * draws the last result with a drop-in animation or schedules a re-poll when that result is not
 * out yet, then restarts the close-time countdown. A bet needs a selected item and an amount and
 * is sent straight to the API service, and the countdown timer and Handler that hold delayed work
 * are torn down in onDestroyView.
 */
package com.pelrevel.nim.module.find.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.GameRateEntity;
import com.pelrevel.nim.api.result.entity.RateAdapter;
import com.pelrevel.nim.api.result.entity.RateAndTimeEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.dialog.MessageDialog;
import com.pelrevel.nim.mvp.game.presenter.EntertainmentGamePresenter;
import com.pelrevel.nim.mvp.game.view.EntertainmentGameView;
import com.pelrevel.nim.network.RetryWithDelay;
import com.pelrevel.nim.network.TeamApiService;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 线上娱乐游戏界面
 */
public class EntertainmentGameFragment extends BaseMvpFragment<EntertainmentGamePresenter> implements EntertainmentGameView {

    /**
     * Bundle keys under which newInstance stores the game type and display name that initView
     * reads back.
     */
    private static final String ARG_GAME_TYPE = "GAMETYPE";
    private static final String ARG_GAME_NAME = "GAME_NAME";

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_round_no)
    TextView tv_round_no;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_rules)
    ImageView tv_rules;
    @BindView(R.id.ll_game_num)
    LinearLayout ll_game_num;

    String gameType;
    String gameName;
    /**
     * Replaced by each showRates call; submitBet refuses to run while it is null.
     */
    List<GameRateEntity> gameRates;
    /**
     * The same list instance is handed to RateAdapter, so it must be changed in place and never
     * reassigned, or the grid stops reflecting it.
     */
    List<GameRateEntity.ItemInfoBean> itemInfos;
    RateAdapter rateAdapter;
    RoundCountdownTimer countdownTimer;

    /**
     * Runs the delayed poll and refresh tasks; onDestroyView nulls it, and showRound and the
     * timer's onFinish create a fresh one when it is null.
     */
    private Handler handler;

    /**
     * The item and game a bet is built from; the submit button first checks hasSelection, and
     * submitBet then stops with an error toast if either object is still null.
     */
    GameRateEntity.ItemInfoBean selectedItem;
    GameRateEntity selectedGame;
    /**
     * Latest round from onRoundLoaded, supplying the issue ID for bets and the rules text; the
     * rules button does nothing while it is null.
     */
    RateAndTimeEntity roundInfo;
    boolean hasSelection = false;

    int resultIndex = 0;

    public static EntertainmentGameFragment newInstance(String gameType, String gameName) {
        Bundle args = new Bundle();
        EntertainmentGameFragment fragment = new EntertainmentGameFragment();
        args.putString(ARG_GAME_TYPE, gameType);
        args.putString(ARG_GAME_NAME, gameName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both lists are cleared before reloading because showRates only appends, so without this
     * every return to the screen would duplicate the grid items.
     */
    @Override
    public void onSupportVisible() {
        super.initData();
        if (gameRates != null) {
            gameRates.clear();
        }
        if (itemInfos != null) {
            itemInfos.clear();
        }
        if (mPresenter != null) {
            mPresenter.loadRates(gameType);
            mPresenter.pollRound(gameType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer and dropping every queued callback keeps onTick, onFinish and the
        // delayed poll and refresh tasks from touching views after they are released.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entertainment_game;
    }

    @OnClick({R.id.tv_history, R.id.tv_rules, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                // The countdown is stopped before leaving for the betting history; showRound
                // starts a new one the next time a round is shown.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                start(MyBettingFragment.newInstance(gameType));
                break;
            case R.id.tv_rules:
                if (roundInfo == null) {
                    return;
                } else {
                    showDialog("玩法介绍", roundInfo.getGameDes());
                }
                break;
            case R.id.tv_submit:
                // Submits only when the trimmed amount is non-empty and hasSelection is true; if
                // either is missing the hint dialog is shown instead.
                if (!("".equals(et_money.getText().toString().trim()) || !hasSelection)) {
                    submitBet();
                } else {
                    showDialog("提示", "请选择需要投注的方式或者填写投注金额");
                }
                break;
        }
    }

    private void submitBet() {
        if (roundInfo == null) {
            showToast("当前游戏出错");
            return;
        }
        if (gameRates == null) {
            showToast("当前游戏出错");
            return;
        }
        if (selectedGame == null) {
            showToast("当前游戏出错");
            return;
        }
        if (selectedItem == null) {
            showToast("当前游戏出错");
            return;
        }
        String issueId = roundInfo.getIssueID();
        // Bet code layout is proType_itemID_ballPost@ball@1_amount; for example proType "A", item
        // 3, position 1, ball 5 and amount "10" give "A_3_1@5@1_10". The trimmed amount is also
        // passed on by itself.
        String betCode = selectedGame.getProType() + "_" + selectedItem.getItemID() + "_" + selectedItem.getBallPost() + "@" + selectedItem.getBall() + "@" + 1
                + "_" + et_money.getText().toString().trim();
        placeBet(gameType, issueId, betCode, et_money.getText().toString().trim());
    }

    private void placeBet(String gameType, String issueId, String betCode, final String money) {

        // throttleFirst lets only the first emission in each 2-second window through, retryWhen
        // resubscribes on error as RetryWithDelay decides, the call runs on the io scheduler, and
        // the result reaches BetSubmitCallback on the main thread together with the amount.
        TeamApiService.getInstance()
                .addGameOrder(gameType, issueId, betCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BetSubmitCallback(this, money));
    }

    @Override
    public void onBetFailed(String message) {
        // Also hides the loading indicator, so the screen does not stay blocked after a failed
        // bet.
        showToast(message);
        hideLoading();
    }

    void showDialog(String title, String content) {
        MessageDialog dialog = new MessageDialog(mContext, ScreenUtil.getDialogWidth(0.7));
        dialog.setContent(content, title);
        dialog.show();
    }

    @Override
    protected EntertainmentGamePresenter createPresenter() {
        return new EntertainmentGamePresenter(this, this);
    }

    @Override
    protected void initView() {
        handler = new Handler();
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        gameType = getArguments().getString(ARG_GAME_TYPE);
        gameName = getArguments().getString(ARG_GAME_NAME);
        gameRates = new ArrayList<>();
        itemInfos = new ArrayList<>();
        topBar.setTitle(gameName);
        topBar.addLeftBackImageButton().setOnClickListener(new EntertainmentBackClickListener(this));
        topBar.addRightImageButton(R.mipmap.icon_game_more, R.id.topbar_item_right_text1).setOnClickListener(new EntertainmentMenuClickListener(this));
        rateAdapter = new RateAdapter(itemInfos);
        rateAdapter.setListener(new GameRateClickListener(this));
        rvGame.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGame.setAdapter(rateAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * A null result is ignored and leaves the grid as it is; otherwise every game's items are
     * appended in order, so game A with 2 items and game B with 3 give 5 cells, with A's first.
     */
    @Override
    public void showRates(List<GameRateEntity> rates) {
        if (rates == null) {
            return;
        }
        gameRates = rates;

        for (int i = 0; i < gameRates.size(); i++) {
            List<GameRateEntity.ItemInfoBean> gameItems = gameRates.get(i).getItemInfo();
            for (int j = 0; j < gameItems.size(); j++) {
                itemInfos.add(gameItems.get(j));
            }
        }

        rateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRoundLoaded(RateAndTimeEntity round) {
        // Stored even when null, which makes submitBet and the rules button refuse to act until a
        // later round arrives.
        roundInfo = round;
        if (roundInfo != null) {
            showRound(roundInfo);
        }
    }

    private void showRound(RateAndTimeEntity round) {
        if (round == null) {
            return;
        }

        // Labels are reset before being filled: tv_round_no shows the last issue that has a
        // result, and tv_end shows the issue whose betting is counting down.
        tv_round_no.setText("");
        tv_end.setText("距      期截止");
        tv_round_no.setText(round.getLastResultIssueID());
        tv_end.setText("距" + round.getIssueID() + "期截止");

        // 上期结果尚未开出时，稍后重新拉取
        if (!roundInfo.getLastResultIssueID().equals(roundInfo.getLastIssueID())) {

            if (handler == null) {
                handler = new Handler();
            }

            // The condition reads the roundInfo field rather than the round parameter; while the
            // issue with a result lags behind the last issue, the result row is left as it is and
            // an EntertainmentPollTask is posted to run 3 seconds later.
            handler.postDelayed(new EntertainmentPollTask(this), 3000);

        } else {
            resultIndex = 0;
            // The result digits are the comma-separated last result, so "3,5,8" becomes the row 3
            // + 5 + 8 = resultCount (returnStr).
            List<String> values = StringUtils.split(round.getLastResult(), ",");

            ll_game_num.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // A null or empty split leaves the row blank, since removeAllViews has already run.
            if (values != null && values.size() > 0) {
                TextView tv_result = new TextView(mContext);
                TextView tv_result_round = new TextView(mContext);
                for (int i = 0; i < values.size(); i++) {
                    TextView tv_num = new TextView(mContext);
                    TextView tv_flag = new TextView(mContext);
                    // One LayoutParams object is shared by every view in the row, so all of them
                    // get the same margins.
                    layoutParams.setMargins(0, 5, 10, 5);
                    tv_num.setTextSize(14);
                    tv_num.setGravity(Gravity.CENTER);
                    tv_num.setBackgroundResource(R.drawable.game_green_draw);
                    tv_num.setCompoundDrawablePadding(5);
                    tv_num.setText(values.get(i) + "");
                    tv_num.setLayoutParams(layoutParams);

                    tv_flag.setTextSize(14);
                    tv_flag.setGravity(Gravity.CENTER);
                    tv_flag.setCompoundDrawablePadding(5);
                    tv_flag.setTextColor(Color.WHITE);
                    // The last digit is followed by "=" instead of "+", so the sum label comes
                    // right after it.
                    if (i == (values.size() - 1)) {
                        tv_flag.setText("=");
                    } else {
                        tv_flag.setText("+");
                    }
                    tv_flag.setLayoutParams(layoutParams);

                    // The sum and returnStr labels are created once before the loop; these setters
                    // reapply the same values on every pass, and the two views are added a single
                    // time after the loop.
                    tv_result.setTextSize(12);
                    tv_result.setGravity(Gravity.CENTER);
                    tv_result.setCompoundDrawablePadding(5);
                    tv_result.setBackgroundResource(R.drawable.game_green_draw);
                    tv_result.setText("" + round.getResultCount());
                    tv_result.setLayoutParams(layoutParams);

                    tv_result_round.setTextSize(12);
                    tv_result_round.setGravity(Gravity.CENTER);
                    tv_result_round.setCompoundDrawablePadding(5);
                    tv_result_round.setTextColor(Color.WHITE);
                    tv_result_round.setText("(" + round.getReturnStr() + ")");
                    tv_result_round.setLayoutParams(layoutParams);

                    ll_game_num.addView(tv_num);
                    ll_game_num.addView(tv_flag);
                }
                ll_game_num.addView(tv_result);
                ll_game_num.addView(tv_result_round);
            }

            //创建动画对象
            final TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

            //动画完成之后是否停在完成的位置
            translate.setFillAfter(true);
            // Slides each view down from one parent height above into place over 600 ms; the
            // LayoutAnimationController applies it to the children, and startAnimation applies it
            // to the row itself.
            translate.setDuration(600);
            LayoutAnimationController animationController = new LayoutAnimationController(translate);
            ll_game_num.setLayoutAnimation(animationController);
            animationController.start();
            ll_game_num.startAnimation(translate);
        }

        // Any earlier countdown is cancelled so that two timers never write to tv_time at once.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        if (round.getGMTcloseTime() != null && !"".equals(round.getGMTcloseTime())
                && round.getGMTcurTime() != null && !"".equals(round.getGMTcurTime())) {
            // The length is the close time minus the current time, both parsed as longs, and
            // parseLong throws NumberFormatException on non-numeric text; when either value is
            // null or empty no new timer starts and tv_time keeps its last text.
            countdownTimer = new RoundCountdownTimer(Long.parseLong(round.getGMTcloseTime())
                    - Long.parseLong(round.getGMTcurTime()));
            countdownTimer.start();
        }
    }

    /**
     * Feeds updateCountdown once a second and, when it runs out, marks betting closed and
     * schedules a refresh; as an inner class it reaches the fragment's views and handler directly.
     */
    class RoundCountdownTimer extends CountDownTimer {
        final EntertainmentGameFragment fragment = EntertainmentGameFragment.this;

        RoundCountdownTimer(long millisInFutureOffset) {
            // Adds offset*2/1000 to the requested length, so 60000 ms becomes 60000 + 120 = 60120
            // ms.
            super(millisInFutureOffset + millisInFutureOffset * 2 / 1000, 1000);
        }

        @Override
        public void onFinish() {

            // A null mActivity means the fragment is no longer attached, so the views are not
            // touched.
            if (mActivity == null) {
                return;
            }

            tv_time.setText("已封盘");

            if (handler == null) {
                handler = new Handler();
            }

            // The EntertainmentRefreshTask is given this timer and runs 2 seconds after betting
            // closes.
            handler.postDelayed(new EntertainmentRefreshTask(this), 2000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateCountdown(millisUntilFinished);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateCountdown(long millisUntilFinished) {
        // A negative remaining time is shown as 00:00.
        if (millisUntilFinished < 0) {
            tv_time.setText("00:00");
            return;
        }
        String format;

        // Splits the time into hours, minutes within the hour and seconds within the minute, each
        // zero-padded to two digits; 3725000 ms gives "01:02:05", and 65000 ms, where hours is 0,
        // gives "01:05".
        long hours = (millisUntilFinished / (1000 * 60 * 60));

        long minutes = (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));

        long seconds = (millisUntilFinished % (1000 * 60) / 1000);

        String hour = hours < 10 ? "0" + hours : hours + "";
        String minute = minutes < 10 ? "0" + minutes : minutes + "";
        String second = seconds < 10 ? "0" + seconds : seconds + "";

        if (hours == 0) {
            format = minute + ":" + second;
        } else {
            format = hour + ":" + minute + ":" + second;
        }
        tv_time.setText(format);
    }

}
