/*
 * Turns a tap on a row of the Mine menu into navigation. The row's itemId, not its position, picks
 * the destination, which is started on the parent fragment through a cast to MainFragment. Each
 * tap passes the session manager's login check first, and nothing opens unless that check returns
 * true. The wallet entry also reads the pay password state and sends a user who has none to the
 * set-password page.
 */
package com.pelrevel.nim.module.mine.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.mine.ui.lock.LockManageFragment;
import com.pelrevel.nim.module.mine.ui.mall.ExchangeMallFragment;
import com.pelrevel.nim.module.mine.ui.noticeAndBulletin.NoticeAndBulletinFragment;
import com.pelrevel.nim.module.mine.ui.wallet.SetPayPwdFragment;
import com.pelrevel.nim.module.mine.ui.wallet.WalletFragment;

class MineItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final MineFragment fragment;

    MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read from mItems, so each destination stays with its item and is unaffected by
        // where the item sits in the list.
        int itemId = fragment.mItems.get(position).getItemId();
        // A false result ends the tap here, and any handling of a user who is not logged in stays
        // inside UserSessionManager.
        if (UserSessionManager.getInstance().checkLoginOrRedirect((MainFragment) fragment.getParentFragment())) {
            // Ids outside 0 to 6 match no case, and the tap does nothing.
            switch (itemId) {
                case 0:
                    // A state of 0 opens SetPayPwdFragment with argument 0, and any other value
                    // opens the wallet.
                    if (UserSessionManager.getInstance().getPayPwdState() == 0) {
                        ((MainFragment) fragment.getParentFragment()).start(SetPayPwdFragment.newInstance(0));
                    } else {
                        ((MainFragment) fragment.getParentFragment()).start(WalletFragment.newInstance());
                    }
                    break;
                // The mall page receives the fragment's cached user info, mUserInfoCache.
                case 1:
                    ((MainFragment) fragment.getParentFragment()).start(ExchangeMallFragment.newInstance(fragment.mUserInfoCache));
                    break;
                case 2:
                    ((MainFragment) fragment.getParentFragment()).start(FavoriteListFragment.newInstance(2));
                    break;
                case 3:
                    ((MainFragment) fragment.getParentFragment()).start(MsgAirBubblesFragment.newInstance());
                    break;
                case 4:
                    ((MainFragment) fragment.getParentFragment()).start(NoticeAndBulletinFragment.newInstance());
                    break;
                case 5:
                    ((MainFragment) fragment.getParentFragment()).start(LockManageFragment.newInstance());
                    break;
                case 6:
                    ((MainFragment) fragment.getParentFragment()).start(SetFragment.newInstance());
                    break;
            }
        }
    }
}
