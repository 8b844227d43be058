package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.mvp.mine.view.NoticeView;
import com.pelrevel.nim.network.TeamApiService;
import lib.common.core.base.BaseFragment;

/**
 * Pages the bulletins (the user's news) from an offset, 10 at a time, as NoticePresenter pages the
 * notices.
 */
public class BulletinPresenter extends NoticePresenter {

    public BulletinPresenter(BaseFragment fragment, NoticeView view) {
        super(fragment, view);
    }

    public void getBulletinList(int offset) {
        loadPage(TeamApiService.getInstance().getUserNewsList(offset, PAGE_SIZE), offset);
    }
}
