package com.pelrevel.nim.api.result.entity;

/**
 * A task the user took; the task detail dialog shows it.
 */
public class MyTaskEntity {
}
