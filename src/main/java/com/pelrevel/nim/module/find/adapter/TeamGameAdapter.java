/*
 * Binds each GameHallEntity to an item_team_game row by its name.
 */
package com.pelrevel.nim.module.find.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.nim.api.result.entity.GameHallEntity;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * The games in the team chat's side panel, by name.
 */
public class TeamGameAdapter extends BaseQuickAdapter<GameHallEntity, BaseViewHolder> {

    public TeamGameAdapter(List<GameHallEntity> data) {
        super(R.layout.item_team_game, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameHallEntity item) {
        // Writes into tv_game_name, the id used in item_team_game, not the tv_name of the game
        // hall row.
        holder.setText(R.id.tv_game_name, item.getGameName());
    }
}
