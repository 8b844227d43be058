/*
 * Flips the mute switch on each switch event and reports the new state to updateCustomerSwitch: a
 * switch that was on sends 0, one that was off sends 1.
 */
package com.pelrevel.nim.module.chat.ui;

import com.pelrevel.library.widget.UISwitchButton;

class TeamManageMuteSwitchListener implements UISwitchButton.OnSwitchListener {
    final TeamManageInfoFragment fragment;
    TeamManageMuteSwitchListener(TeamManageInfoFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSwitch() {

        boolean open = fragment.switch_mute_state.isChecked();
        fragment.switch_mute_state.setChecked(!open, true);
        if (open) {
            fragment. updateCustomerSwitch(0);
        } else {
            fragment. updateCustomerSwitch(1);
        }

    }
}
