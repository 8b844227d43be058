package com.pelrevel.nim.api.result.entity;

/**
 * The detail of one of the user's tasks; no caller reads a field yet.
 */
public class MyTaskDetailEntity {
}
