// Stand-in for the NIM UI kit's IContact.
package com.netease.nim.uikit.business.contact.core.model;

/**
 * A friend or team as a contact row shows it.
 */
public interface IContact {

    /** The account or team id. */
    String getContactId();

    String getDisplayName();
}
