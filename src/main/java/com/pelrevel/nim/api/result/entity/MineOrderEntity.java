package com.pelrevel.nim.api.result.entity;

/**
 * A mall order; no caller reads a field yet.
 */
public class MineOrderEntity {
}
