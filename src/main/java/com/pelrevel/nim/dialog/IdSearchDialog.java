/*
 * Passes an ID to MainFragment. The team flag given at construction picks both the input hint and
 * whether searchTeam or searchUser gets the ID. OpenListener carries the same flag from a menu
 * entry, so each entry opens the matching dialog.
 */
package com.pelrevel.nim.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.pelrevel.library.widget.dialog.BaseDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainFragment;

/**
 * Asks for a user's or a team's ID and hands it to MainFragment's search by ID.
 */
public class IdSearchDialog extends BaseDialog {

    public IdSearchDialog(Context context, final MainFragment mainFragment, final boolean team) {
        super(context);
        setContentView(R.layout.dialog_id_search);
        final EditText etId = findViewById(R.id.et_id);
        etId.setHint(team ? "群号" : "用户ID");
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before searching, so the dialog is gone whatever the search shows next.
                dismiss();
                // trim drops surrounding spaces, e.g. " 12345 " becomes "12345"; no other check is
                // made before the search.
                String id = etId.getText().toString().trim();
                if (team) {
                    mainFragment.searchTeam(id);
                } else {
                    mainFragment.searchUser(id);
                }
            }
        });
    }

    /**
     * A more-menu entry: closes the menu and opens the dialog.
     */
    static class OpenListener implements View.OnClickListener {

        final AnchorPopup popup;
        final Context context;
        final MainFragment mainFragment;
        final boolean team;

        OpenListener(AnchorPopup popup, Context context, MainFragment mainFragment, boolean team) {
            this.popup = popup;
            this.context = context;
            this.mainFragment = mainFragment;
            this.team = team;
        }

        @Override
        public void onClick(View view) {
            // The menu closes first, and each tap builds a new dialog.
            popup.dismiss();
            new IdSearchDialog(context, mainFragment, team).show();
        }
    }
}
