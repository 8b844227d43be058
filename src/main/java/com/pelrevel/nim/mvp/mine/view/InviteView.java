package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.InviteInfo;
import com.pelrevel.nim.api.result.entity.UserPosterEntity;

/**
 * What InvitePresenter reports to the invite page.
 */
public interface InviteView {

    void onInviteInfo(InviteInfo info);

    void onPosterInfo(UserPosterEntity poster);
}
