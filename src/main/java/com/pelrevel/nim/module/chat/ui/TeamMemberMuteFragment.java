/*
 * Screen for choosing a mute length in minutes. Rows 0 to 3 map to MINS by index, and the last row
 * opens a 24-hour TimePickerDialog whose hours and minutes become customMins. selected records the
 * pick, with MINS.length meaning custom. save turns the pick into minutes, returns it to the
 * opening fragment and pops.
 */
package com.pelrevel.nim.module.chat.ui;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.TeamMemberMuteAdapter;
import com.pelrevel.nim.module.mine.ui.TopBarBackListener;

import java.util.Arrays;

import lib.common.core.base.BaseFragment;

/**
 * Picks how long a member is muted: a fixed time, or on the last row a custom hours and minutes;
 * 确定 hands the pick back to the opener as "KEY_MINS" (RESULT_OK).
 */
public class TeamMemberMuteFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Must have exactly one more entry than MINS, because the extra last row is the custom choice.
     */
    static final String[] NAMES = {"10分钟", "1小时", "12小时", "1天", "自定义"};
    /**
     * Minutes for the fixed rows: 10, 1 hour = 60, 12 hours = 720, 1 day = 1440.
     */
    static final int[] MINS = {10, 60, 720, 1440};

    TeamMemberMuteAdapter adapter;
    /**
     * An index into MINS, or MINS.length for custom. It starts at 0, so saving without a tap
     * returns 10.
     */
    int selected;
    /**
     * Set only by a non-zero time pick.
     */
    int customMins;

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
        topBar.addRightTextButton("确定", R.id.topbar_item_right_text1).setOnClickListener(v -> save());
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TeamMemberMuteAdapter(Arrays.asList(NAMES));
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // MINS has 4 entries, so position 4 is the custom row. The picker opens at 0:00 in 24-hour
        // mode.
        if (position == MINS.length) {
            new TimePickerDialog(mContext, this, 0, 0, true).show();
        } else {
            selected = position;
            this.adapter.setSelectPosition(position);
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A 0:00 pick is ignored and the previous choice stays. For example, 2:30 gives 2 * 60 +
        // 30 = 150 minutes.
        if (hourOfDay * 60 + minute > 0) {
            customMins = hourOfDay * 60 + minute;
            selected = MINS.length;
            adapter.setFooterText(hourOfDay + "小时" + minute + "分钟");
        }
    }

    final void save() {
        Bundle data = new Bundle();
        // For example, selected 2 puts 720, and selected 4 puts customMins.
        data.putInt("KEY_MINS", selected == MINS.length ? customMins : MINS[selected]);
        setFragmentResult(Activity.RESULT_OK, data);
        pop();
    }
}
