/*
 * Saves one name field through updateUserInfo, run by MineCalls on the io scheduler with results
 * on the main thread. The nickname goes in the first argument and the real name in the second, and
 * the other arguments are null.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.mvp.mine.view.EditNameView;
import com.pelrevel.nim.network.TeamApiService;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * Saves a nickname or a real name on the server.
 */
public class EditNamePresenter extends BasePresenter<EditNameView> {

    public EditNamePresenter(BaseFragment fragment, EditNameView view) {
        super(fragment, view);
    }

    public void saveNickName(String name) {
        // Edited wraps the view so that UserUpdateCallback gets a Runnable; its run() calls
        // onEditSuccess.
        MineCalls.run(mFragment, TeamApiService.getInstance().updateUserInfo(name, null, null, null),
                new UserUpdateCallback(mFragment, new Edited(mView)));
    }

    public void saveRealName(String name) {
        MineCalls.run(mFragment, TeamApiService.getInstance().updateUserInfo(null, name, null, null),
                new UserUpdateCallback(mFragment, new Edited(mView)));
    }

    /**
     * Tells the view the name is saved.
     */
    static class Edited implements Runnable {
        final EditNameView view;

        Edited(EditNameView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.onEditSuccess();
        }
    }
}
