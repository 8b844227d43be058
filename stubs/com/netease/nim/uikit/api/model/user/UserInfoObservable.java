// Stand-in for the NIM UI kit's UserInfoObservable.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the SDK's user info updates on to the registered UserInfoObservers.
 */
public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();
    private final UserInfoRelay relay = new UserInfoRelay(this);

    /** Registering also (re)starts watching the SDK, which keeps the relay once. */
    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(relay, true);
        }
    }

    synchronized List<UserInfoObserver> snapshot() {
        return new ArrayList<>(observers);
    }

    /** User infos updated: their accounts go to the observers. */
    static class UserInfoRelay implements Observer<List<NimUserInfo>> {
        final UserInfoObservable observable;

        UserInfoRelay(UserInfoObservable observable) {
            this.observable = observable;
        }

        @Override
        public void onEvent(List<NimUserInfo> users) {
            List<String> accounts = new ArrayList<>();
            for (NimUserInfo user : users) {
                accounts.add(user.getAccount());
            }
            for (UserInfoObserver o : observable.snapshot()) {
                o.onUserInfoChanged(accounts);
            }
        }
    }
}
