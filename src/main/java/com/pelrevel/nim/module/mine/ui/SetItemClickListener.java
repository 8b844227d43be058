package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The settings rows by id: do-not-disturb (its result comes back to SetFragment), device binding
 * (unbind when the account is bound), help centre, feedback, about (with the update check),
 * privacy and the user agreement. The push-detail row (1) is its switch.
 */
class SetItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SetFragment fragment;

    SetItemClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (fragment.itemList.get(position).getItemId()) {
            case 0:
                fragment.startForResult(NoDisturbFragment.newInstance(), SetFragment.requestCode);
                break;
            case 2:
                boolean bound = fragment.deviceStatus != null && fragment.deviceStatus.getUserStatus() == 0;
                fragment.start(DeviceStatusFragment.newInstance(bound ? 1 : 0));
                break;
            case 3:
                fragment.start(HelpCenterFragment.newInstance());
                break;
            case 4:
                fragment.start(FeedBackFragment.newInstance());
                break;
            case 5:
                fragment.start(CheckUpdateFragment.newInstance());
                break;
            case 6:
                fragment.start(AgreementFragment.newInstance("隐私声明", AgreementFragment.PRIVACY));
                break;
            case 7:
                fragment.start(AgreementFragment.newInstance("用户协议", AgreementFragment.USER_AGREEMENT));
                break;
        }
    }
}
