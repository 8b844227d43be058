/*
 * Sends the chosen gender tag through updateUserInfo, filling only its third argument. On success
 * it runs Selected so the view learns the saved tag. UserUpdateCallback handles the loading dialog
 * and the toasts.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.mvp.mine.view.SelectSexView;
import com.pelrevel.nim.network.TeamApiService;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Saves the chosen gender ("1" man, "2" woman) on the server.
 */
public class SelectSexPresenter extends BasePresenter<SelectSexView> {

    public SelectSexPresenter(BaseFragment fragment, SelectSexView view) {
        super(fragment, view);
    }

    public void saveSex(String tag) {
        MineCalls.run(mFragment, TeamApiService.getInstance().updateUserInfo(null, null, tag, null),
                new UserUpdateCallback(mFragment, new Selected(mView, tag)));
    }

    /**
     * Tells the view the gender is saved.
     */
    static class Selected implements Runnable {
        final SelectSexView view;
        final String tag;

        Selected(SelectSexView view, String tag) {
            this.view = view;
            this.tag = tag;
        }

        @Override
        public void run() {
            // Runs only from UserUpdateCallback.onSuccess, so the view hears of the tag only after
            // the server accepted it.
            view.onSexSelected(tag);
        }
    }
}
