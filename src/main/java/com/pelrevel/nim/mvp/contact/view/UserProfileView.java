package com.pelrevel.nim.mvp.contact.view;

/**
 * The user profile screen as its presenter sees it.
 */
public interface UserProfileView {

    void openEditSignature();
}
