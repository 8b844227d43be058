// Stand-in for Umeng analytics (com.umeng.analytics, not usable here): MobclickAgent, records nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Usage statistics: page sessions are reported nowhere.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
