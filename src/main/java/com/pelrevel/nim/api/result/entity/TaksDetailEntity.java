package com.pelrevel.nim.api.result.entity;

/**
 * A task's details; no caller reads a field yet.
 */
public class TaksDetailEntity {
}
