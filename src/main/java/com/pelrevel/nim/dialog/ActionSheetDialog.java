/*
 * The constructor lays out the window and wires cancel once. setData fills the title and the
 * choices, and can be called again to replace them, since each call sets a new adapter and click
 * listener. Choices use the platform's one-line list item.
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;

import java.util.List;

/**
 * A sheet at the bottom of the screen: a title (hidden when empty), a list of choices and a cancel
 * button. Tapping a choice closes the sheet and tells the listener its position.
 */
public class ActionSheetDialog extends BaseDialog {

    private final TextView mTvTitle;
    private final ListView mList;

    public ActionSheetDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_action_sheet);
        Window window = getWindow();
        // Bottom gravity with full width and wrap-content height pins the sheet to the screen's
        // bottom edge across its whole width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTitle = findViewById(R.id.tv_title);
        mList = findViewById(R.id.list);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(String title, List<String> items, final AdapterView.OnItemClickListener listener) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes first, so the sheet is already dismissing when the listener runs, even if
                // the listener opens another screen.
                dismiss();
                // position is the index into the items list passed to setData, so the caller maps
                // it back to its own data.
                listener.onItemClick(parent, view, position, id);
            }
        });
    }
}
