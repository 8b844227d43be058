/*
 * Handles the server's reply to one bet submission for an EntertainmentGameFragment and keeps the
 * amount the user entered. On success it clears the rate selection, the amount field and the
 * selection flag, then shows a confirmation dialog. On failure it hides the loading view and shows
 * the server's message. On error or cancel it only hides the loading view.
 */
package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.network.callback.ApiCallback;

class BetSubmitCallback extends ApiCallback<EmptyData> {

    final EntertainmentGameFragment fragment;
    final String betAmount;

    BetSubmitCallback(EntertainmentGameFragment fragment, String betAmount) {
        this.fragment = fragment;
        this.betAmount = betAmount;
    }

    @Override
    public void dismissLoading() {
        fragment.hideLoading();
    }

    @Override
    public void onSuccess(EmptyData model) {
        fragment.rateAdapter.setSelectPosition(-1);
        fragment.rateAdapter.notifyDataSetChanged();
        fragment.et_money.setText("");
        fragment.hasSelection = false;
        // The message uses betAmount rather than et_money because that field was just emptied.
        // selectedItem is still set, so it supplies the item name for the text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("您对预测的开奖结果")
                .append("  ")
                .append("\"").append(fragment.selectedItem.getItemName()).append("\"")
                .append("\n")
                .append("已成功投注")
                .append("  ")
                .append("\"").append(betAmount).append("\"")
                .append("  ")
                .append("金币")
                .append("\n")
                .append("祝你好运呦！亲！");
        fragment.showDialog("投注成功", stringBuilder.toString());
    }

    @Override
    public void onFailed(String code, String message) {
        fragment.hideLoading();
        fragment.showDialog("提示", message);
    }

    @Override
    public void onError(String error) {
        fragment.hideLoading();
    }

    @Override
    public void onCancel() {
        fragment.hideLoading();
    }
}
