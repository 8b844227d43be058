// Stand-in for the NIM UI kit's ContactChangedObservable.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the SDK's friend and blacklist changes on to the registered ContactChangedObservers.
 */
public class ContactChangedObservable {

    private final List<ContactChangedObserver> observers = new ArrayList<>();
    private final FriendRelay friendRelay = new FriendRelay(this);
    private final BlackListRelay blackListRelay = new BlackListRelay(this);

    /** Registering also (re)starts watching the SDK, which keeps each relay once. */
    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
            FriendServiceObserve service = NIMClient.getService(FriendServiceObserve.class);
            service.observeFriendChangedNotify(friendRelay, true);
            service.observeBlackListChangedNotify(blackListRelay, true);
        }
    }

    private synchronized List<ContactChangedObserver> snapshot() {
        return new ArrayList<>(observers);
    }

    /** Friends added, updated or deleted. */
    static class FriendRelay implements Observer<FriendChangedNotify> {
        final ContactChangedObservable observable;

        FriendRelay(ContactChangedObservable observable) {
            this.observable = observable;
        }

        @Override
        public void onEvent(FriendChangedNotify notify) {
            List<String> changed = notify.getAddedOrUpdatedFriendAccounts();
            List<String> deleted = notify.getDeletedFriendAccounts();
            for (ContactChangedObserver o : observable.snapshot()) {
                if (!changed.isEmpty()) {
                    o.onAddedOrUpdatedFriends(changed);
                }
                if (!deleted.isEmpty()) {
                    o.onDeletedFriends(deleted);
                }
            }
        }
    }

    /** Accounts put on or taken off the blacklist. */
    static class BlackListRelay implements Observer<BlackListChangedNotify> {
        final ContactChangedObservable observable;

        BlackListRelay(ContactChangedObservable observable) {
            this.observable = observable;
        }

        @Override
        public void onEvent(BlackListChangedNotify notify) {
            for (ContactChangedObserver o : observable.snapshot()) {
                if (!notify.getAddedAccounts().isEmpty()) {
                    o.onAddUserToBlackList(notify.getAddedAccounts());
                }
                if (!notify.getRemovedAccounts().isEmpty()) {
                    o.onRemoveUserFromBlackList(notify.getRemovedAccounts());
                }
            }
        }
    }
}
