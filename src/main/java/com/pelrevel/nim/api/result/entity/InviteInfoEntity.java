/*
 * Wraps a single int flag, isOpenRegInvite, which reads 0 until its setter runs.
 */
package com.pelrevel.nim.api.result.entity;

public class InviteInfoEntity {

    private int isOpenRegInvite;

    public int getIsOpenRegInvite() {
        return isOpenRegInvite;
    }

    public void setIsOpenRegInvite(int isOpenRegInvite) {
        this.isOpenRegInvite = isOpenRegInvite;
    }
}
