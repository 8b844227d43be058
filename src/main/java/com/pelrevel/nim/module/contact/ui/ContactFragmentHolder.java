package com.pelrevel.nim.module.contact.ui;

/**
 * The friends list a login sync reloads.
 */
class ContactFragmentHolder {
    final ContactFragment fragment;

    ContactFragmentHolder(ContactFragment fragment) {
        this.fragment = fragment;
    }
}
