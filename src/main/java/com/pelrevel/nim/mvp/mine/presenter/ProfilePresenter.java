package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.mvp.mine.view.ProfileView;
import com.pelrevel.nim.network.TeamApiService;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The profile's call: saves a newly uploaded avatar's address as the user's picture.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {

    public ProfilePresenter(BaseFragment fragment, ProfileView view) {
        super(fragment, view);
    }

    public void updateAvatar(String avatarUrl) {
        MineCalls.run(mFragment, TeamApiService.getInstance().updateUserInfo(null, null, null, avatarUrl),
                new UserUpdateCallback(mFragment, new AvatarSaved(mView, avatarUrl)));
    }

    /**
     * Tells the view the new avatar once the server has it.
     */
    static class AvatarSaved implements Runnable {
        final ProfileView view;
        final String avatarUrl;

        AvatarSaved(ProfileView view, String avatarUrl) {
            this.view = view;
            this.avatarUrl = avatarUrl;
        }

        @Override
        public void run() {
            view.onAvatarUpdated(avatarUrl);
        }
    }
}
