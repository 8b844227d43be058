// Stand-in for Umeng share (com.umeng.socialize, not served): bean.SHARE_MEDIA.
package com.umeng.socialize.bean;

/**
 * Share platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, QQ;

    public String getName() {
        return name();
    }
}
