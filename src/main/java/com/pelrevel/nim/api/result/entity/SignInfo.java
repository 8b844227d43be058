package com.pelrevel.nim.api.result.entity;

/**
 * The sign-in state shown by the sign dialog.
 */
public class SignInfo {
}
