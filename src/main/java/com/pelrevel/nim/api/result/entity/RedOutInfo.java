package com.pelrevel.nim.api.result.entity;

/**
 * A sent red packet; no caller reads a field yet.
 */
public class RedOutInfo {
}
