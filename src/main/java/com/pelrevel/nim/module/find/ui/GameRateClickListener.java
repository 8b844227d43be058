/*
 * Records which rate item and which game rate the user tapped in an EntertainmentGameFragment,
 * writing the choice into the fragment's shared selection fields.
 */
package com.pelrevel.nim.module.find.ui;

import com.pelrevel.nim.api.result.entity.GameRateEntity;
import com.pelrevel.nim.api.result.entity.RateAdapter;

import java.util.List;

class GameRateClickListener implements RateAdapter.OnClickListener {
    final EntertainmentGameFragment fragment;

    GameRateClickListener(EntertainmentGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final int position) {
        fragment.hasSelection = true;
        // find the game rate that contains the tapped item
        for (int i = 0; i < fragment.gameRates.size(); i++) {
            List<GameRateEntity.ItemInfoBean> itemInfos = fragment.gameRates.get(i).getItemInfo();
            for (int j = 0; j < itemInfos.size(); j++) {
                if (fragment.itemInfos.get(position).equals(itemInfos.get(j))){
                    fragment.selectedGame = fragment.gameRates.get(i);
                    fragment.selectedItem = fragment.itemInfos.get(position);
                    break;

                }
            }
        }
    }
}
