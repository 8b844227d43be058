package com.pelrevel.nim.api.result.entity;

/**
 * A help document; no caller reads a field yet.
 */
public class HelpInfo {
}
