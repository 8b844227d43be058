/*
 * Item click handler for the menu: it reads the clicked item's id, requires a logged-in session,
 * then has the parent MainFragment start the matching screen.
 */
package com.pelrevel.nim.module.find.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;

class FindItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final FindFragment fragment;

    FindItemClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        int itemId = fragment.menuItems.get(position).getItemId();
        // The parent fragment is cast to MainFragment here and in each case below; when the check
        // returns false, no screen is started.
        if (UserSessionManager.getInstance().checkLoginOrRedirect((MainFragment) fragment.getParentFragment())) {
            // Ids map 0 to FriendCircleFragment, 1 to ArticleFragment and 2 to
            // GameHallListFragment; any other id does nothing.
            switch (itemId) {
                case 1:
                    ((MainFragment) fragment.getParentFragment()).start(ArticleFragment.newInstance());
                    break;
                case 2:
                    ((MainFragment) fragment.getParentFragment()).start(GameHallListFragment.newInstance());
                    break;
                case 0:
                    ((MainFragment) fragment.getParentFragment()).start(FriendCircleFragment.newInstance());
                    break;
            }
        }

    }

}
