package com.pelrevel.nim.mvp.contact.view;

import com.pelrevel.nim.api.result.entity.SubNumInfo;

/**
 * One subscription's card and the outcome of a follow (1) or unfollow (0).
 */
public interface SubscriptionInfoView {

    void showInfo(SubNumInfo info);

    void onFollowResult(int follow);
}
