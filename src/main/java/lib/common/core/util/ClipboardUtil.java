/*
 * Places the given text on the system clipboard as a plain-text clip.
 */
package lib.common.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard.
 */
public class ClipboardUtil {

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and replaces whatever clip was primary before.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
