package com.pelrevel.nim.mvp.mine.view;

/**
 * What ProfilePresenter reports to the profile screen.
 */
public interface ProfileView {

    void onAvatarUpdated(String avatarUrl);
}
