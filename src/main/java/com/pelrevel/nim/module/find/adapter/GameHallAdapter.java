/*
 * Binds each GameHallEntity to an item_game_hall row, showing only the game's name.
 */
package com.pelrevel.nim.module.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.GameHallEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The game hall: one row per game, its name.
 */
public class GameHallAdapter extends BaseQuickAdapter<GameHallEntity, BaseViewHolder> {

    public GameHallAdapter(@Nullable List<GameHallEntity> data) {
        super(R.layout.item_game_hall, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameHallEntity item) {
        // No other game field is written to the row.
        holder.setText(R.id.tv_name, item.getGameName());
    }
}
