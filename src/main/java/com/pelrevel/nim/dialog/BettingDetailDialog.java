/*
 * The constructor sets the layout and makes the button close the dialog. setEntity builds a
 * multi-line summary from a MyBettingEntity and puts it into one TextView, so it must be called
 * before the dialog shows anything useful.
 */
package com.pelrevel.nim.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.api.result.entity.MyBettingEntity;
import com.pelrevel.nim.jdwl.R;

/**
 * The detail of one bet: game, issue, what was bet on, rate, amount, time, state and result; the
 * button closes it.
 */
public class BettingDetailDialog extends BaseDialog {

    public BettingDetailDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_betting_detail);
        findViewById(R.id.btn_ok).setOnClickListener(new DismissListener());
    }

    /**
     * orderState 0 shows the pending state. Any other value shows the draw result; 1 adds the win
     * amount, and every other value reads as not won. E.g. orderState 2 with result 7 ends in 开奖：7
     * 未中奖.
     */
    public void setEntity(MyBettingEntity bet) {
        ((TextView) findViewById(R.id.tv_detail)).setText(bet.getGameName() + "  第" + bet.getIssueId() + "期\n"
                + "投注：" + bet.getProTypeName() + " " + bet.getItemName() + "  赔率 " + bet.getRate() + "\n"
                + "金额：" + bet.getBetAmount() + "金币\n"
                + "时间：" + bet.getCreateTime() + "\n"
                + (bet.getOrderState() == 0 ? "状态：待开奖"
                : "开奖：" + bet.getResult() + "  " + (bet.getOrderState() == 1 ? "中奖 " + bet.getWinAmount() + "金币" : "未中奖")));
    }

    /**
     * Closes the dialog.
     */
    class DismissListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
