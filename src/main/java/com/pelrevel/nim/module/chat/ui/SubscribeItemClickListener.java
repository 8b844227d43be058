/*
 * Copies the tapped subscription search result into a new SubNumInfo and opens its detail screen
 * on top of the main fragment.
 */
package com.pelrevel.nim.module.chat.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.module.contact.ui.SubscriptionDetailFragment;
import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * Opens the detail screen of a tapped subscription search result. The result of getPreFragment() is cast to
 * MainFragment, so any other host throws ClassCastException.
 */
class SubscribeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Gives access to the search fragment, whose subscribeResults list is indexed by the tapped
     * position.
     */
    final SearchResultCallback callback;

    SubscribeItemClickListener(SearchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Hides the keyboard before navigating, so it does not stay open over the detail screen.
        callback.fragment.hideSoftInput();

        // A fresh SubNumInfo is built for the detail screen rather than passing the search result
        // object itself.
        SubNumInfo info = new SubNumInfo();
        // Each field is turned into a String by concatenating "". A null value becomes the text
        // "null", and a number such as 12 becomes "12". Every line reads subscribeResults.get(i)
        // again, so the list must not change during this method.
        info.setArticleNum(callback.fragment.subscribeResults.get(i).getArticleNum() + "");
        info.setCreateTime(callback.fragment.subscribeResults.get(i).getCreateTime() + "");
        info.setDesc(callback.fragment.subscribeResults.get(i).getDesc() + "");
        info.setFollowType(callback.fragment.subscribeResults.get(i).getFollowType() + "");
        info.setIcon(callback.fragment.subscribeResults.get(i).getIcon() + "");
        info.setId(callback.fragment.subscribeResults.get(i).getId() + "");
        info.setName(callback.fragment.subscribeResults.get(i).getName() + "");
        info.setUpdateTime(callback.fragment.subscribeResults.get(i).getUpdateTime() + "");
        info.setUserLvl(callback.fragment.subscribeResults.get(i).getUserLvl() + "");
        info.setUserLvlName(callback.fragment.subscribeResults.get(i).getUserLvlName() + "");
        ((MainFragment) callback.fragment.getPreFragment()).start(SubscriptionDetailFragment.newInstance(info));
    }
}
