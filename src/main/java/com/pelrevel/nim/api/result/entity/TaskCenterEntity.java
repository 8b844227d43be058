package com.pelrevel.nim.api.result.entity;

/**
 * A task of the task centre; the task detail page shows it.
 */
public class TaskCenterEntity {
}
