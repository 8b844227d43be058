package com.pelrevel.nim.api.result.entity;

/**
 * The red-packet totals; no caller reads a field yet.
 */
public class RedPacketHeadInfo {
}
