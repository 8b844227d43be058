package com.pelrevel.nim.api.result.entity;

/**
 * A feedback type; no caller reads a field yet.
 */
public class FeedBackInfo {
}
