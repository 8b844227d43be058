/*
 * Asks the backend whether the user may add friends and, through AddFriendPermissionCallback, adds
 * the profile's account on the NIM side when allowed. The request runs on an IO thread, answers on
 * the main thread and is bound to the fragment's lifecycle.
 */
package com.pelrevel.nim.mvp.contact.presenter;

import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.module.contact.ui.UserProfileFragment;
import com.pelrevel.nim.mvp.contact.view.UserProfileView;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BasePresenter;

/**
 * Adds the shown user as a friend once the backend says this user may add friends.
 */
public class UserProfilePresenter extends BasePresenter<UserProfileView> {

    public UserProfilePresenter(UserProfileFragment fragment, UserProfileView view) {
        super(fragment, view);
    }

    /**
     * The account is read from the fragment's arguments under KEY_ACCOUNT at call time, so the
     * arguments must be set; a missing key yields null.
     */
    public void addFriend() {
        TeamApiService.getInstance().checkAddFriendPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.<ApiResult<EmptyData>>bindToLifecycle())
                .subscribe(new AddFriendPermissionCallback(mFragment, mFragment.getArguments().getString("KEY_ACCOUNT")));
    }
}
