/*
 * Runs the two announcement requests behind a detail screen: fetching one announcement by id, and
 * deleting it. Each request runs on the IO scheduler, delivers on the main thread and is bound to
 * the fragment's lifecycle, so a result arriving after the fragment is gone is dropped. Success
 * goes to the view, a server refusal becomes a toast with the server's message, and a transport
 * error is ignored.
 */
package com.pelrevel.nim.mvp.chat.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.AnnouncementInfo;
import com.pelrevel.nim.mvp.chat.view.AnnouncementDetailView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Reads one announcement again, or deletes it.
 */
public class AnnouncementDetailPresenter extends BasePresenter<AnnouncementDetailView> {

    public AnnouncementDetailPresenter(BaseFragment fragment, AnnouncementDetailView view) {
        super(fragment, view);
    }

    public void loadAnnouncement(String id) {
        // Each call starts a new request; two quick calls run two requests, and both results reach
        // the view.
        TeamApiService.getInstance().queryYxTeamAnnouncement(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ApiCallback<AnnouncementInfo>() {
                    @Override
                    public void onSuccess(AnnouncementInfo data) {
                        mView.showAnnouncement(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // Only the server's message is shown; the code is dropped.
                        mFragment.showToast(msg);
                    }

                    // Network or parsing failures give no feedback, so the view keeps whatever it
                    // showed before.
                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    public void deleteAnnouncement(String id) {
        TeamApiService.getInstance().deleteYxTeamAnnouncement(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ApiCallback<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        // No data comes back from a delete, so the view only learns that it
                        // succeeded.
                        mView.onDeleteSuccess();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // On refusal the announcement stays on screen, and the toast is the only
                        // sign of the failure.
                        mFragment.showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }
}
