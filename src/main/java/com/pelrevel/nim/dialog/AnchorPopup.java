package com.pelrevel.nim.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.pelrevel.nim.jdwl.R;

/**
 * A popup of text entries shown against an anchor view. showOnAnchor's positions: vertical 2 =
 * below the anchor, 3 = over its top edge; horizontal 3 = aligned to its left edge, 4 = to its right
 * edge.
 */
public class AnchorPopup extends PopupWindow {

    protected final Context context;
    protected final LinearLayout content;

    public AnchorPopup(Context context) {
        super(context);
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Adds an entry; a tap runs the listener, then closes the popup. */
    protected TextView addEntry(String text, View.OnClickListener listener) {
        TextView entry = (TextView) View.inflate(context, R.layout.item_conv_text, null);
        entry.setText(text);
        entry.setOnClickListener(listener);
        content.addView(entry);
        return entry;
    }

    public void showOnAnchor(View anchor, int vertical, int horizontal) {
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int y = vertical == 2 ? at[1] + anchor.getHeight() : at[1];
        int gravity = Gravity.TOP | (horizontal == 4 ? Gravity.END : Gravity.START);
        showAtLocation(anchor, gravity, 0, y);
    }
}
