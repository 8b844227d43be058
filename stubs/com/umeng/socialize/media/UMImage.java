// Stand-in for Umeng share (com.umeng.socialize, not served): media.UMImage.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Picture attached to a share.
 */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
