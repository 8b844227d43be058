// Stand-in for the NIM SDK: the observers of one event kind (no SDK class of this name).
package com.netease.nimlib.sdk.server;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered observers of one event; fire calls each of them at once, in register order.
 */
public final class Observers<T> {

    private final List<Observer<T>> list = new ArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void fire(T event) {
        // a copy: observers may unregister while they are called
        for (Observer<T> observer : new ArrayList<>(list)) {
            observer.onEvent(event);
        }
    }

    void clear() {
        list.clear();
    }
}
