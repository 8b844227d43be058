// Stand-in for the NIM UI kit's contact provider.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

/**
 * Friend data read from the SDK's FriendService.
 */
public class ContactProvider {

    /** The alias given to a friend, null when the account is no friend. */
    public String getAlias(String account) {
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        return friend == null ? null : friend.getAlias();
    }
}
