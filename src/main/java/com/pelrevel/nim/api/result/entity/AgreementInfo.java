package com.pelrevel.nim.api.result.entity;

/**
 * The agreement text getAgreementByType returns; no caller reads a field yet.
 */
public class AgreementInfo {
}
