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
class SubscribleItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchResultCallback outer;

    SubscribleItemClickListener(SearchResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        outer.fragment.hideSoftInput();

        // Each field becomes a String by concatenating it with "". A null field therefore becomes
        // the text "null", and a number such as 12 becomes "12".
        SubNumInfo info = new SubNumInfo();
        info.setArticleNum(outer.fragment.subscribleResults.get(i).getArticleNum() + "");
        info.setCreateTime(outer.fragment.subscribleResults.get(i).getCreateTime() + "");
        info.setDesc(outer.fragment.subscribleResults.get(i).getDesc() + "");
        info.setFollowType(outer.fragment.subscribleResults.get(i).getFollowType() + "");
        info.setIcon(outer.fragment.subscribleResults.get(i).getIcon() + "");
        info.setId(outer.fragment.subscribleResults.get(i).getId() + "");
        info.setName(outer.fragment.subscribleResults.get(i).getName() + "");
        info.setUpdateTime(outer.fragment.subscribleResults.get(i).getUpdateTime() + "");
        info.setUserLvl(outer.fragment.subscribleResults.get(i).getUserLvl() + "");
        info.setUserLvlName(outer.fragment.subscribleResults.get(i).getUserLvlName() + "");
        ((MainFragment) outer.fragment.getPreFragment()).start(SubscriptionDetailFragment.newInstance(info));
    }
}
