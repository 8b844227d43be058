/*
 * Closes the user profile when its back button is tapped.
 */
package com.pelrevel.nim.module.contact.ui;

import android.view.View;

/**
 * The profile's back button: closes the profile.
 */
class ProfileTopBarClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    ProfileTopBarClickListener(UserProfileFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        // Pops the profile off the stack, back to the screen that opened it.
        fragment.pop();
    }
}
