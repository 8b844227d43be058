// Stand-in for the NIM UI kit's UserInfoObserver.
package com.netease.nim.uikit.api.model.user;

import java.util.List;

/**
 * Told the accounts whose user info changed.
 */
public interface UserInfoObserver {

    void onUserInfoChanged(List<String> accounts);
}
