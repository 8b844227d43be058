/*
 * Counts a team's online members as an RxJava Observable source. For each TeamMember it asks the
 * UIKit online-state provider for the member's short status text. A member counts as online when
 * that text is non-empty and does not contain the word for offline.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class OnlineMemberCounter implements ObservableOnSubscribe<Object> {
    final TeamMemberListCallback callback;
    final List members;

    OnlineMemberCounter(TeamMemberListCallback callback, List list) {
        this.callback = callback;
        members = list;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        for (int i = 0; i < members.size(); i++) {
            String simpleDisplay = NimUIKitImpl.getOnlineStateContentProvider().getSimpleDisplay(((TeamMember) members.get(i)).getAccount());
            if (!simpleDisplay.contains("离线") && !simpleDisplay.equals("")) {
                // The count is added to the fragment's existing onlineCount, which is not reset
                // here. For example, 2 online members added to a prior value of 3 emits 5.
                callback.fragment.onlineCount++;
            }
        }
        emitter.onNext(callback.fragment.onlineCount);
    }
}
