package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.mine.ui.task.TaskCenterFragment;

/**
 * Opens the task centre from the mine tab's header, on the main screen's stack.
 */
class MineTaskClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineTaskClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainFragment) fragment.getParentFragment()).start(TaskCenterFragment.newInstance());
    }
}
