/*
 * Fetches a team's announcement list on the IO scheduler and hands it to the view on the main
 * thread, bound to the fragment's lifecycle. Unlike the detail presenter, a server refusal and a
 * transport error are handled the same way: the view gets a load error and no toast is shown.
 */
package com.pelrevel.nim.mvp.chat.presenter;

import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.mvp.chat.view.AnnouncementListView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Loads a team's announcements.
 */
public class AnnouncementListPresenter extends BasePresenter<AnnouncementListView> {

    public AnnouncementListPresenter(BaseFragment fragment, AnnouncementListView view) {
        super(fragment, view);
    }

    public void loadAnnouncements(String tid) {
        // The team id is the only argument, so the whole list comes back in one response.
        TeamApiService.getInstance().getYxTeamAnnouncements(tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ApiCallback<List<AnnouncementInfo>>() {
                    @Override
                    public void onSuccess(List<AnnouncementInfo> data) {
                        mView.showAnnouncements(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // The server's code and message are dropped; the view learns only that
                        // loading failed.
                        mView.onLoadError();
                    }

                    @Override
                    public void onError(String msg) {
                        // A transport error reaches the view exactly as a refusal does, so the
                        // view cannot tell the two apart.
                        mView.onLoadError();
                    }
                });
    }
}
