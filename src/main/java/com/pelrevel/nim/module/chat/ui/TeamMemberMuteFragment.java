package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.mine.ui.TopBarBackListener;

import lib.common.core.base.BaseFragment;

/**
 * Picks how long a member is muted; the pick goes back to the opener as "KEY_MINS" (result -1).
 */
public class TeamMemberMuteFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    static final String[] NAMES = {"10分钟", "1小时", "12小时", "1天"};
    static final int[] MINS = {10, 60, 720, 1440};

    public static TeamMemberMuteFragment newInstance() {
        return new TeamMemberMuteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_member_mute;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("禁言时长");
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        ListView list = getView().findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle data = new Bundle();
        data.putInt("KEY_MINS", MINS[position]);
        setFragmentResult(-1, data);
        pop();
    }
}
